package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.tb;
import com.zalnetia.autonomousad.R;
import com.zalnetia.autonomousad.activity.MainActivity;

import app.ads.AdLoadCallback;

/**
 * Main screen handler. Message 0 loads a rewarded ad; AdLoadCallback shows it once it is loaded.
 */
public final class ActivityHandler extends Handler {
    public final MainActivity activity;

    // The int selects the screen the handler serves; MainActivity is the only one.
    public ActivityHandler(MainActivity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 0 does anything; any other what is dropped.
        if (msg.what != 0) return;
        // Set before the load starts; a failed load sets it back to false and hides the progress.
        activity.loading = true;
        activity.showProgress(activity.getString(R.string.loading_ad));
        tb.load(activity, activity.getString(R.string.rewarded_ad_unit_id), new AdLoadCallback(activity));
    }
}
