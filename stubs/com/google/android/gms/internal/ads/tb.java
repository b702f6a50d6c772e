// Stand-in for the Mobile Ads SDK's rewarded ad: loads at once and "shows" without a network or an
// ad screen, sending the show events and the reward in the order the SDK sends them.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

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
        callback.onLoaded(new tb(adUnitId));
    }

    public final void b(Activity activity, RewardListener listener) {
        ContentCallbackBase callback = c.n;
        if (callback != null) callback.onShown();
        if (callback != null) callback.onImpression();
        listener.onUserEarnedReward();
        if (callback != null) callback.onDismissed();
    }

    public static final class Callbacks {
        public ContentCallbackBase n;
    }
}
