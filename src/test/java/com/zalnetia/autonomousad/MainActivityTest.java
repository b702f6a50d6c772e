/*
 * Robolectric tests of MainActivity from start to exit: the run-time permission requests and the
 * denial dialog, access decided by the device account, the play button's path through analytics,
 * the handler, the ad and the stored reward count, opening the target app by spending one reward,
 * the store fallback, back twice to exit, and the shared progress dialog. Static helpers build the
 * screen, answer its last permission request, add accounts, click dialog buttons and read
 * reward_amount; AdCallbacksTest reuses start, idle and reward.
 */
package com.zalnetia.autonomousad;

import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_CONTACTS;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import adclient.AdsInitManager;
import com.zalnetia.autonomousad.activity.MainActivity;
import com.zalnetia.autonomousad.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Package of the app the open button launches; the store link is expected to name it too.
     */
    static final String TARGET = "com.example.targetapp";

    static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).create().start().resume();
    }

    /**
     * Answers the last request with one result; for a grant the permission is first granted on the
     * shadow application, so a later checkSelfPermission agrees with the result passed in.
     */
    static void answer(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    /**
     * Two grants answer the two requests the screen makes in turn, READ_CONTACTS then
     * GET_ACCOUNTS, as the first test checks.
     */
    static ActivityController<MainActivity> startGranted() {
        ActivityController<MainActivity> controller = start();
        answer(controller.get(), PackageManager.PERMISSION_GRANTED);
        answer(controller.get(), PackageManager.PERMISSION_GRANTED);
        return controller;
    }

    /**
     * Runs every task queued on the main looper, such as posted toasts, handler messages and async
     * task results.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the count that RewardCounter stores, from the same package-named file; 0 is
     * MODE_PRIVATE, and a missing key gives 0.
     */
    static int reward() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getInt("reward_amount", 0);
    }

    /**
     * Adds a Google-type account to the shadow AccountManager; the tests below show that which
     * account is present decides hasAccess.
     */
    static void addAccount(String name) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
    }

    /**
     * Clicks a button on the newest dialog and runs the looper so the click's effects, such as a
     * started activity or finishing, can be checked; the dialog is returned for checks on its
     * message.
     */
    static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void startMakesTheAppStartsAdsAndAsksOnePermissionAtATime() {
        // Only create has run so far: the application instance is set, ads start-up has finished
        // and both buttons are disabled, while permissions are asked only after start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.instance);
        assertTrue(AdsInitManager.getInstance().initialized);
        assertFalse(activity.playButton.isEnabled());
        assertFalse(activity.openAppButton.isEnabled());
        controller.start().resume();
        // One permission per request; GET_ACCOUNTS is asked only once READ_CONTACTS has been
        // answered.
        assertArrayEquals(new String[] {READ_CONTACTS}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertArrayEquals(new String[] {GET_ACCOUNTS}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void deniedPermissionOffersSettingsOrClosing() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // A denial shows a dialog whose negative button opens this app's details page in system
        // settings.
        answer(activity, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.noti_permision_denied), shadowOf(dialog).getMessage());
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        controller.pause().resume();
        // A new request object after pause and resume shows the permission is asked again once the
        // screen comes back.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        answer(activity, PackageManager.PERMISSION_DENIED);
        // On the repeated denial the positive button finishes the activity.
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allowedAccountGivesAccess() {
        // This account gives access: play is labelled include_watson and enabled, while open stays
        // disabled as no reward is stored.
        addAccount("tester@example.com");
        MainActivity activity = startGranted().get();
        assertTrue(activity.hasAccess);
        assertEquals(activity.getString(R.string.include_watson), activity.playButton.getText());
        assertTrue(activity.playButton.isEnabled());
        assertFalse(activity.openAppButton.isEnabled());
    }

    @Test
    public void otherAccountHasNoAccessUnlessTheBuildIsDebuggable() {
        addAccount("someone@example.com");
        MainActivity activity = startGranted().get();
        assertFalse(activity.hasAccess);
        assertEquals(activity.getString(R.string.play), activity.playButton.getText());
        assertTrue(activity.playButton.isEnabled());
        // With FLAG_DEBUGGABLE set on the shared ApplicationInfo, a new screen has access right
        // after start, with no permission answered and only the other account present.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(start().get().hasAccess);
    }

    @Test
    public void playWithAccessLogsLoadsShowsAndStoresTheReward() {
        addAccount("tester@example.com");
        ActivityController<MainActivity> controller = startGranted();
        MainActivity activity = controller.get();
        // The click logs a select_content event under the analytics tag FA with item 1, the click
        // name and content type REWARD_AD.
        activity.playButton.performClick();
        String event = ShadowLog.getLogsForTag("FA").get(0).msg;
        assertTrue(event, event.startsWith("select_content ") && event.contains("item_id=1")
                && event.contains("item_name=AD_PLAY_BUTTON_CLICK") && event.contains("content_type=REWARD_AD"));
        // Play is disabled at once; the loop that follows runs main-looper tasks one by one only
        // until message 0 is handled, so the loading flag and the showing dialog can be seen
        // before idle runs the ad callbacks.
        assertFalse(activity.playButton.isEnabled());
        while (activity.handler.hasMessages(0)) shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog progress = BaseApplication.instance.progressDialog;
        assertTrue(activity.loading && progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        // By then the ad has been shown and rewarded, so the dialog is hidden and one reward is
        // stored; pause and resume refresh the buttons, enabling open with the use label and
        // keeping play disabled.
        assertEquals(1, reward());
        controller.pause().resume();
        assertEquals(activity.getString(R.string.button_openapplication_use), activity.openAppButton.getText());
        assertTrue(activity.openAppButton.isEnabled());
        assertFalse(activity.playButton.isEnabled());
    }

    @Test
    public void playWithoutAccessGoesThroughTheApiCall() {
        // Runs AsyncTasks' background work at once on the calling thread, so ApiCallTask completes
        // inside this test; its result, posted to the main looper, reaches ActivityRef, which
        // sends message 0 as the access path does.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> controller = startGranted();
        MainActivity activity = controller.get();
        assertFalse(activity.hasAccess);
        activity.playButton.performClick();
        idle();
        assertEquals(1, reward());
        controller.pause().resume();
        assertTrue(activity.openAppButton.isEnabled());
        assertFalse(activity.playButton.isEnabled());
    }

    @Test
    public void openUsesARewardAndLaunchesTheInstalledTarget() {
        ComponentName target = new ComponentName(TARGET, TARGET + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, launcher);
        // Seeds one stored reward before start so the open button can be used; the file name
        // matches this app's package preferences file.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.zalnetia.autonomousad_preferences", 0).edit().putInt("reward_amount", 1).commit();
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // Opening spends the reward, taking the count to 0, and launches the target's launcher
        // activity as a new, cleared task with app_execute set to true.
        activity.openAppButton.performClick();
        assertEquals(0, reward());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(target, launch.getComponent());
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, launch.getFlags() & (FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(launch.getBooleanExtra("app_execute", false));
        // A second click with no reward left keeps the count at 0 rather than taking it below.
        activity.openAppButton.performClick();
        assertEquals(0, reward());
    }

    @Test
    public void openWithoutTheTargetOffersTheStorePage() {
        // No target activity is registered here, so opening offers the store; clearing first drops
        // anything start launched, so the later null check only sees what the dialog started.
        MainActivity activity = start().get();
        shadowOf(activity).clearNextStartedActivities();
        activity.openAppButton.performClick();
        // Negative closes the dialog and starts nothing; positive opens the target's Play Store
        // page, with the store app's package set on the intent.
        AlertDialog dialog = click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.noti_use_product_noexist), shadowOf(dialog).getMessage());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.openAppButton.performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + TARGET, store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void secondBackWithinTwoSecondsCloses() {
        MainActivity activity = start().get();
        // The first press only shows the back_to_exit toast; a second press right after it
        // finishes the screen.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressDialogIsSharedUpdatedAndHidden() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // showProgress creates the dialog the application holds and sets its message; idle runs
        // the queued work before the checks, and the image's frame animation is then running.
        activity.showProgress("one");
        idle();
        Dialog dialog = BaseApplication.instance.progressDialog;
        TextView message = dialog.findViewById(R.id.progress_message);
        assertTrue(dialog.isShowing());
        assertEquals("one", message.getText().toString());
        assertTrue(((AnimationDrawable) dialog.findViewById(R.id.progress_image).getBackground()).isRunning());
        // A second call reuses the same dialog and replaces the text, an empty message leaves the
        // earlier text, and hiding twice leaves it hidden without error.
        activity.showProgress("two");
        activity.showProgress("");
        assertSame(dialog, BaseApplication.instance.progressDialog);
        assertEquals("two", message.getText().toString());
        activity.hideProgress();
        activity.hideProgress();
        assertFalse(dialog.isShowing());
        // Pausing, and likewise stopping, the screen hides a dialog that is showing.
        activity.showProgress("three");
        controller.pause();
        assertFalse(BaseApplication.instance.progressDialog.isShowing());
        activity.showProgress("four");
        controller.stop();
        assertFalse(BaseApplication.instance.progressDialog.isShowing());
    }
}
