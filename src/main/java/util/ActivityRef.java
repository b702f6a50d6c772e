package util;

import com.zalnetia.autonomousad.activity.MainActivity;

/**
 * Callback of an API call made by MainActivity: whatever the outcome, the screen goes on to the
 * rewarded ad, as it does for a user with access.
 */
public final class ActivityRef {
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }

    /**
     * The outcome is ignored; activity must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    public final void onResult(Object outcome) {
        ((MainActivity) activity).handler.sendEmptyMessage(0);
    }
}
