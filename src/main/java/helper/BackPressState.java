package helper;

import android.app.Activity;
import android.widget.Toast;

/**
 * The time of the last back press, the screen and the toast it showed.
 */
public final class BackPressState {
    /**
     * Starts at 0 by default, before any press is recorded.
     */
    public long lastPressTime;
    public Activity activity;
    public Toast toast;
}
