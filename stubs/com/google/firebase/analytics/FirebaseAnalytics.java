// Stand-in for Firebase Analytics: one instance per process whose events are logged, not sent.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.g0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final g0_2 a = new g0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        // The context argument is ignored in this stub, unlike Firebase Analytics, which uses it
        // to build the instance.
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
