/*
 * Base activity that owns the shared progress dialog and the back-press rule for the ad screens.
 * The dialog is kept on BaseApplication.instance rather than on the activity, so showProgress and
 * hideProgress from any subclass act on the same dialog. showProgress builds a dialog only when
 * none is showing and otherwise just updates its message. rewardedAd and loading are public state
 * written by the ad callbacks. onCreate must run before onBackPressed, since it creates the
 * BackPressState that back handling reads.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.internal.ads.tb;
import com.zalnetia.autonomousad.R;
import com.zalnetia.autonomousad.activity.MainActivity;
import com.zalnetia.autonomousad.base.BaseApplication;

import actions.ActionRunnable;
import helper.BackPressState;
import helper.LogUtil;

import java.util.Objects;

public abstract class BaseAdActivity extends AppCompatActivity {
    /**
     * Read only by onBackPressed to choose the double-press-to-exit rule; this class never assigns
     * it.
     */
    public Activity activity;
    public Dialog progressDialog;
    public BackPressState backPressState;
    /**
     * Set by AdLoadCallback when a load succeeds and reset to null on load failure, show failure
     * or dismissal, so null means no ad is held.
     */
    public tb rewardedAd;
    public boolean loading;

    /**
     * Does nothing when no dialog was ever created or the current one is already hidden.
     */
    public final void hideProgress() {
        LogUtil.debug("progressOFF");
        BaseApplication app = BaseApplication.instance;
        Dialog dialog = app.progressDialog;
        if(dialog != null && dialog.isShowing()) {
            app.progressDialog.dismiss();
        }
    }

    public final void showProgress(String s) {
        LogUtil.debug("progressON message:" + s);
        BaseApplication app = BaseApplication.instance;
        Objects.requireNonNull(app);
        // Skipped while the activity is finishing, so no dialog is attached to an activity that is
        // closing.
        if(!this.isFinishing()) {
            Dialog dialog = app.progressDialog;
            if(dialog == null || !dialog.isShowing()) {
                // A fresh dialog is built whenever the old one is missing or hidden; making it
                // non-cancelable stops a back press from closing it, and the transparent window
                // background leaves only the layout visible.
                app.progressDialog = new AppCompatDialog(this, 0);
                app.progressDialog.setCancelable(false);
                app.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                app.progressDialog.setContentView(R.layout.dialog_progress);
                app.progressDialog.show();
            }
            else {
                Dialog current = app.progressDialog;
                if(current != null && current.isShowing()) {
                    TextView messageView = app.progressDialog.findViewById(R.id.progress_message);
                    if(!TextUtils.isEmpty(s)) {
                        messageView.setText(s);
                    }
                }
            }
            // Runs after both branches: the animation on the progress image is started through a
            // posted ActionRunnable, and the message is set again, so on the update path a
            // non-empty text is applied twice.
            View loadingView = app.progressDialog.findViewById(R.id.progress_image);
            loadingView.post(new ActionRunnable(((AnimationDrawable)loadingView.getBackground()), 24));
            TextView messageText = app.progressDialog.findViewById(R.id.progress_message);
            if(!TextUtils.isEmpty(s)) {
                messageText.setText(s);
            }
        }
    }

    // On the main screen a second back press within two seconds closes the activity.
    @Override
    public final void onBackPressed() {
        if(this.activity instanceof MainActivity) {
            BackPressState state = this.backPressState;
            // Example: a first press at 10000 ms stores 10000 and shows the toast; a press at
            // 11500 is within 12000 and finishes the activity, while one at 12500 falls into this
            // branch again and restarts the window.
            if(System.currentTimeMillis() > state.lastPressTime + 2000L) {
                state.lastPressTime = System.currentTimeMillis();
                state.toast = Toast.makeText(state.activity, state.activity.getString(R.string.back_to_exit), Toast.LENGTH_SHORT);
                state.toast.show();
            }
            else if(System.currentTimeMillis() <= state.lastPressTime + 2000L) {
                state.activity.finish();
                // toast is non-null here, because this branch needs lastPressTime set within the
                // last two seconds, and only the first branch sets it, creating the toast in the
                // same step.
                state.toast.cancel();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starting lastPressTime at 0 makes the first back press always land in the toast branch.
        if(this.backPressState == null) {
            BackPressState state = new BackPressState();
            state.lastPressTime = 0L;
            state.activity = this;
            this.backPressState = state;
        }
    }
}
