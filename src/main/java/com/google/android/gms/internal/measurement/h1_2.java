package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The app's log helper: logs only while b is set, which n sets for a debuggable build.
 */
public final class h1_2 {
    public static boolean b;

    public static void k(String message) {
        if (b) Log.d("Log", f(message));
    }

    public static String f(String message) {
        return "[" + Thread.currentThread().getName() + "] " + message;
    }

    public static boolean n(Context context) {
        b = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return b;
    }
}
