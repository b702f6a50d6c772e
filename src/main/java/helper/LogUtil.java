package helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The app's log helper: logs only while enabled is set, which checkDebuggable sets for a
 * debuggable build.
 */
public final class LogUtil {
    /**
     * False until checkDebuggable runs, so nothing is logged before that.
     */
    public static boolean enabled;

    public static void debug(String message) {
        if (enabled) Log.d("Log", format(message));
    }

    public static String format(String message) {
        // Example: on the main thread, "hi" becomes "[main] hi".
        return "[" + Thread.currentThread().getName() + "] " + message;
    }

    public static boolean checkDebuggable(Context context) {
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return enabled;
    }
}
