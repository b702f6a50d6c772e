// Stand-in for Play services' call status: a code, a message and q, its resolution (null when none).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int code;
    public final String message;
    public PendingIntent q;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
