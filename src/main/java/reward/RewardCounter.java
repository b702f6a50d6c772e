/*
 * Counts earned rewards: on each reward the shown ad reports, it reads reward_amount from the
 * app's preferences file, adds one and writes it back, reaching the context through the activity
 * held by the load callback.
 */
package reward;

import android.content.Context;
import android.content.SharedPreferences;

import adload.RewardListener;
import app.ads.AdLoadCallback;

/**
 * Reward listener of a shown ad: each earned reward adds one use to reward_amount.
 */
public final class RewardCounter implements RewardListener {
    public final AdLoadCallback callback;

    public RewardCounter(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onUserEarnedReward() {
        Context context = callback.activity.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first reward stores 1; commit writes synchronously, so
        // the new count is saved before the method returns and the tests can read it at once.
        prefs.edit().putInt("reward_amount", prefs.getInt("reward_amount", 0) + 1).commit();
    }
}
