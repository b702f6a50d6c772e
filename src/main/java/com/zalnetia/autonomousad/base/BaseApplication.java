package com.zalnetia.autonomousad.base;

import android.app.Application;
import android.app.Dialog;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application: holds the analytics instance and the one progress dialog that all screens share.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    public FirebaseAnalytics mFirebaseAnalytics;
    public Dialog progressDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The shared dialog starts as null, so a reader must check for null until a screen first
        // creates it.
        progressDialog = null;
    }
}
