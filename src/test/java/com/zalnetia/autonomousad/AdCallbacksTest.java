/*
 * Robolectric tests of MainActivity's rewarded-ad callbacks: AdLoadCallback on a load that fails
 * or succeeds, and FullScreenContentCallback on content events, both for the screen and for a
 * mediation listener. Each test gets a started screen from MainActivityTest.start and uses that
 * class's helpers to run the main looper and read the stored reward count.
 */
package com.zalnetia.autonomousad;

import static com.zalnetia.autonomousad.MainActivityTest.idle;
import static com.zalnetia.autonomousad.MainActivityTest.reward;
import static org.junit.Assert.*;

import android.os.RemoteException;

import app.ads.AdLoadCallback;
import app.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.tb;
import com.zalnetia.autonomousad.activity.MainActivity;
import com.zalnetia.autonomousad.base.BaseApplication;
import core.LoadFailure;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own started
     * screen and callback.
     */
    final MainActivity activity = MainActivityTest.start().get();
    final AdLoadCallback callback = new AdLoadCallback(activity);

    /**
     * Puts the screen into the state the main handler leaves during a load: an ad in rewardedAd,
     * play disabled, loading set and the progress dialog showing.
     */
    void startLoading() {
        activity.rewardedAd = new tb("unit");
        activity.playButton.setEnabled(false);
        activity.loading = true;
        activity.showProgress("loading");
    }

    /**
     * Polls up to 200 times, 5 ms apart (about one second in all), running the main looper each
     * time, because the failure toast may be posted from another thread; then checks the toast
     * text and that every part of the loading state was undone.
     */
    void assertScreenReset() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(5);
            idle();
        }
        assertEquals(activity.getString(R.string.ad_failed), ShadowToast.getTextOfLatestToast());
        assertNull(activity.rewardedAd);
        assertTrue(activity.playButton.isEnabled());
        assertFalse(activity.loading);
        assertFalse(BaseApplication.instance.progressDialog.isShowing());
    }

    @Test
    public void loadFailureResetsTheScreen() throws Exception {
        startLoading();
        callback.onFailedToLoad(new LoadFailure(3, "No fill"));
        assertScreenReset();
    }

    @Test
    public void loadedAdGetsCustomDataAndIsShownWithItsCallbacks() {
        startLoading();
        tb ad = new tb("unit");
        List<Object> seen = new ArrayList<>();
        // The lambda records the options' custom data and the activity's rewardedAd at the moment
        // it is invoked; the expected list shows rewardedAd held this very ad at that point.
        ad.a = options -> {
            seen.add(options.customData);
            seen.add(activity.rewardedAd);
        };
        callback.onLoaded(ad);
        assertEquals(List.of("SAMPLE_CUSTOM_DATA_STRING", ad), seen);
        // After onLoaded returns, rewardedAd is null again, one reward is stored and the dialog is
        // hidden; Robolectric gives each test fresh preferences, so the count starts at 0.
        assertTrue(ad.c.n instanceof FullScreenContentCallback);
        assertNull(activity.rewardedAd);
        assertEquals(1, reward());
        assertFalse(BaseApplication.instance.progressDialog.isShowing());

        tb failing = new tb("unit");
        // The RemoteException thrown here must not escape onLoaded, and the stored count still
        // rises, from 1 to 2.
        failing.a = options -> {
            throw new RemoteException("gone");
        };
        callback.onLoaded(failing);
        assertEquals(2, reward());
    }

    @Test
    public void contentEventsClearOrResetOrOnlyLog() throws Exception {
        FullScreenContentCallback content = new FullScreenContentCallback(callback);
        tb ad = activity.rewardedAd = new tb("unit");
        // Shown, impression and click events leave rewardedAd unchanged; dismissal clears it, and
        // a show failure resets the whole screen just as a load failure does.
        content.onShown();
        content.onImpression();
        content.onClicked();
        assertSame(ad, activity.rewardedAd);
        content.onDismissed();
        assertNull(activity.rewardedAd);
        startLoading();
        content.onShowFailed();
        assertScreenReset();
    }

    @Test
    public void mediationEventsReachTheRemoteListenerOnTheMainThreadOnly() throws Exception {
        List<String> calls = new ArrayList<>();
        // With no load callback, dismissal and showing reach the listener's overridden d and q,
        // which record closed then opened in call order.
        FullScreenContentCallback content = new FullScreenContentCallback(null, new Mq(new l9() {
            public void d() { calls.add("closed"); }
            public void q() { calls.add("opened"); }
        }));
        content.onDismissed();
        content.onShown();
        assertEquals(List.of("closed", "opened"), calls);

        // onShown on a new thread must throw IllegalStateException with the main-thread message,
        // wrapped by FutureTask in an ExecutionException, and the listener is not reached, so two
        // calls stay recorded.
        FutureTask<Void> offMain = new FutureTask<>(content::onShown, null);
        new Thread(offMain).start();
        Throwable thrown = assertThrows(ExecutionException.class, offMain::get).getCause();
        assertTrue(thrown instanceof IllegalStateException);
        assertEquals("#008 Must be called on the main UI thread.", thrown.getMessage());
        assertEquals(2, calls.size());

        // Listeners that throw RemoteException: the test passes only if neither call lets the
        // exception out.
        FullScreenContentCallback failing = new FullScreenContentCallback(null, new Mq(new l9() {
            public void d() throws RemoteException { throw new RemoteException("gone"); }
            public void q() throws RemoteException { throw new RemoteException("gone"); }
        }));
        failing.onDismissed();
        failing.onShown();
    }
}
