/*
 * Handles the result of an ad load for MainActivity. On failure it clears rewardedAd, re-enables
 * the play button, shows the ad_failed text on a MessageThread, clears loading and hides the
 * progress dialog. On success it stores the loaded object in rewardedAd and, when that object's a
 * field is set, passes it a wb carrying custom data. It then attaches a FullScreenContentCallback
 * pointing back at this instance, calls b with the activity and a RewardCounter, and hides
 * progress.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.tb;
import com.google.android.gms.internal.ads.wb;
import com.zalnetia.autonomousad.R;
import com.zalnetia.autonomousad.activity.MainActivity;

import adload.LoadCallbackBase;
import core.LoadFailure;
import helper.LogUtil;
import helper.MessageThread;
import reward.RewardCounter;

public final class AdLoadCallback extends LoadCallbackBase {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailedToLoad(LoadFailure failure) {
        MainActivity activity = this.activity;
        LogUtil.debug(failure.toString());
        activity.rewardedAd = null;
        activity.playButton.setEnabled(true);
        new MessageThread(activity.getApplicationContext(), activity.getString(R.string.ad_failed)).start();
        activity.loading = false;
        activity.hideProgress();
    }

    @Override
    public final void onLoaded(Object loaded) {
        // The cast requires the loader to hand back a tb; any other object throws
        // ClassCastException before rewardedAd is touched.
        tb ad = (tb)loaded;
        BaseAdActivity baseActivity = this.activity;
        baseActivity.rewardedAd = ad;
        LogUtil.debug("Ad was loaded.");
        tb current = baseActivity.rewardedAd;
        try {
            kb service = current.a;
            if(service != null) {
                service.Z0(new wb("", "SAMPLE_CUSTOM_DATA_STRING"));
            }
        }
        catch(RemoteException remoteException) {
            // The RemoteException is logged and swallowed, so the content callback is still
            // attached and b still runs when the custom data could not be sent.
            rc.i("#007 Could not call remote method.", remoteException);
        }
        tb shown = baseActivity.rewardedAd;
        FullScreenContentCallback contentCallback = new FullScreenContentCallback(this);
        shown.c.n = contentCallback;
        shown.b(baseActivity, new RewardCounter(this));
        baseActivity.hideProgress();
    }
}
