/*
 * Full-screen content callback with two behaviours, chosen by which constructor built it. Built
 * from an AdLoadCallback it runs in mode 0. There it logs each event, and a dismissal or a failed
 * show clears MainActivity's rewardedAd; a failed show also resets the UI the same way a failed
 * load does. Built from an adapter and a MediationListener it runs in mode 1. There shown and
 * dismissed events pass a main-thread check and are forwarded through the target's o field, while
 * click, show failure and impression do nothing.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.rc;
import com.zalnetia.autonomousad.R;
import com.zalnetia.autonomousad.activity.MainActivity;

import checks.ThreadChecks;
import core.ContentCallbackBase;
import helper.LogUtil;
import helper.MessageThread;
import mediation.MediationListener;

import java.util.Objects;

public final class FullScreenContentCallback extends ContentCallbackBase {
    /**
     * Holds the AdLoadCallback in mode 0 and the listener in mode 1; every method casts it by
     * mode, so target and mode must stay paired.
     */
    public final Object target;
    public final int mode;

    public FullScreenContentCallback(AdLoadCallback adLoadCallback) {
        super();
        this.mode = 0;
        this.target = adLoadCallback;
    }

    @Override
    public void onClicked() {
        switch(this.mode) {
            case 0: {
                LogUtil.debug("Ad was clicked.");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onDismissed() {
        switch(this.mode) {
            case 0: {
                AdLoadCallback callback = (AdLoadCallback)this.target;
                LogUtil.debug("Ad dismissed fullscreen content.4");
                // Dropping the reference after dismissal means the next play needs a fresh load.
                callback.activity.rewardedAd = null;
                return;
            }
            default: {
                Mq listener = (Mq)this.target;
                Objects.requireNonNull(listener);
                // The main-thread check runs before the log line and before anything is forwarded.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                rc.b("Adapter called onAdClosed.");
                try {
                    listener.o.d();
                }
                catch(RemoteException remoteException) {
                    // The RemoteException is logged and swallowed, so the caller of onDismissed
                    // sees no error.
                    rc.i("#007 Could not call remote method.", remoteException);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onShowFailed() {
        switch(this.mode) {
            case 0: {
                AdLoadCallback callback = (AdLoadCallback)this.target;
                // Logged only while the LogUtil.enabled flag is set.
                if(LogUtil.enabled) {
                    Log.e("Log", LogUtil.format("Ad failed to show fullscreen content."));
                }
                MainActivity activity = callback.activity;
                // Clearing rewardedAd, re-enabling the play button and clearing loading lets the
                // user request a new ad; the steps match AdLoadCallback.onFailedToLoad one for
                // one.
                activity.rewardedAd = null;
                activity.playButton.setEnabled(true);
                new MessageThread(activity.getApplicationContext(), activity.getString(R.string.ad_failed)).start();
                activity.loading = false;
                activity.hideProgress();
                return;
            }
            default: {
            }
        }
    }

    @Override
    public void onImpression() {
        switch(this.mode) {
            case 0: {
                LogUtil.debug("Ad recorded an impression.2");
                return;
            }
            default: {
            }
        }
    }

    @Override
    public final void onShown() {
        switch(this.mode) {
            case 0: {
                LogUtil.debug("Ad showed fullscreen content.1");
                return;
            }
            default: {
                Mq listener = (Mq)this.target;
                Objects.requireNonNull(listener);
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                rc.b("Adapter called onAdOpened.");
                try {
                    listener.o.q();
                }
                catch(RemoteException remoteException) {
                    // As on dismissal, a failed remote call is only logged.
                    rc.i("#007 Could not call remote method.", remoteException);
                }
            }
        }
    }

    public FullScreenContentCallback(AbstractAdViewAdapter adapter, MediationListener listener) {
        super();
        // Mode 1 sends shown and dismissed events to the listener and turns the other callbacks
        // into no-ops.
        this.mode = 1;
        this.target = listener;
    }
}
