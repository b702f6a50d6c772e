/*
 * One click listener shared by several MainActivity dialog buttons, with the action chosen by the
 * mode fixed at construction. Mode 0 clears permissionRequested, dismisses the dialog and opens
 * the system app-details settings for this package. Mode 1 dismisses the dialog and finishes the
 * activity. Any other mode opens this app's store listing, named by the app_package_name string.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalnetia.autonomousad.R;
import com.zalnetia.autonomousad.activity.MainActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public DialogButtonListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0: {
                MainActivity activity = this.activity;
                activity.permissionRequested = false;
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                // NEW_TASK is needed because the intent is started from the application context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
                return;
            }
            case 1: {
                dialog.dismiss();
                this.activity.finish();
                return;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW");
                Context context = this.activity;
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getString(R.string.app_package_name)));
                // The package restricts the view intent to that store app; if it is not installed,
                // startActivity throws ActivityNotFoundException, and nothing here catches it.
                intent.setPackage("com.android.vending");
                context.startActivity(intent);
            }
        }
    }
}
