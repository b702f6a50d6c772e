// Stand-in for the Mobile Ads SDK's rewarded ad: loads without a network (the callback comes on the
// main thread) and "shows" without an ad screen, sending the show events and the reward in order.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.LoadCallbackBase;
import adload.RewardListener;
import core.ContentCallbackBase;

public final class tb {
    public final String adUnitId;
    public kb a;
    public final Callbacks c = new Callbacks();

    public tb(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadCallbackBase callback) {
        // This stub's load always succeeds, unlike the real SDK, which can call onFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new tb(adUnitId)));
    }

    public final void b(Activity activity, RewardListener listener) {
        ContentCallbackBase callback = c.n;
        callback.onShown();
        callback.onImpression();
        listener.onUserEarnedReward();
        callback.onDismissed();
    }

    public static final class Callbacks {
        public ContentCallbackBase n;
    }
}
