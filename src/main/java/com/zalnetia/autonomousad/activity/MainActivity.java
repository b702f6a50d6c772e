/*
 * Main screen of a reward-ad app that starts the Mobile Ads SDK once per process and lets the user
 * spend a stored reward to open an installed app whose package matches a configured prefix.
 * onResume drives checkPermissionsAndAccount, which requests any missing contacts permission and
 * then sets hasAccess from the device's Google accounts. onRequestPermissionsResult loops back
 * into that check once every permission is granted. The reward count is kept under reward_amount
 * in the package's default preferences file. onResume enables the open-app button when the count
 * is positive, and consumeRewardAmount lowers it by one. While loading is set, pause and
 * permission handling leave the buttons alone.
 */
package com.zalnetia.autonomousad.activity;

import adclient.AdsInitManager;
import adclient.FlagConfig;
import adclient.InitCompleteListener;
import adclient.InitRunnable;
import adclient.SettingManager;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;

import handler.ActivityHandler;
import helper.LogUtil;

import app.ads.BaseAdActivity;
import app.ads.DialogButtonListener;
import app.ads.DismissListener;

import util.ActivityRef;

import model.RequestParams;

import app.api.ApiCallTask;

import com.google.android.gms.internal.ads.C6;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.h6;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnetia.autonomousad.R;
import com.zalnetia.autonomousad.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdActivity implements View.OnClickListener {

	/**
	 * Checked in order by checkPermissionsAndAccount, which requests only the first missing one on
	 * each pass.
	 */
	public final String[] CONTACTS_PERMISSIONS = new String[] {
			Manifest.permission.READ_CONTACTS,
			Manifest.permission.GET_ACCOUNTS, 
	};

	
    public final String tag = MainActivity.class.toString();
    public Context appContext;
    /**
     * Set while a permission request is pending so that onResume does not ask again; it is cleared
     * only after every result comes back granted.
     */
    public boolean permissionRequested=false;
    /**
     * Makes the account scan run at most once per activity instance, and only after the
     * permissions are granted.
     */
    public boolean accountChecked=false;
    /**
     * When true, the play button posts message 0 to handler instead of starting ApiCallTask.
     */
    public boolean hasAccess=false;
    public Button openAppButton;
    public Button playButton;
    public final ActivityHandler handler = new ActivityHandler(this, Looper.getMainLooper(), 1);

    public MainActivity() {
        progressDialog = null;
        loading = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main);

        // Mobile Ads start-up, done only once per process
        AdsInitManager adsManager = AdsInitManager.getInstance();
        boolean alreadyStarted;
        // Checking and setting initializing under initLock means that when two callers race here,
        // only one of them starts initialization.
        synchronized (adsManager.initLock) {
            alreadyStarted = adsManager.initializing || adsManager.initialized;
            if (!alreadyStarted) adsManager.initializing = true;
        }
        if (!alreadyStarted) {
            synchronized (adsManager.settingLock) {
                try {
                    adsManager.connect(this);
                    ((SettingManager) adsManager.settingManager).setInitListener(new InitCompleteListener(adsManager, 0));
                    ((SettingManager) adsManager.settingManager).setAdapterCreator(new e9());
                } catch (RemoteException e) {
                    // A failed connect is only logged, and initialization still goes on below.
                    rc.h("MobileAdsSettingManager initialization failed", e);
                }
                h6.a(this);
                // Both background branches need the h6.Q8 flag. C6.a selects executor lc.a, and
                // otherwise C6.b selects lc.b. If neither applies, initialize runs on the calling
                // thread.
                if ((Boolean) C6.a.q() && (Boolean) FlagConfig.instance.flags.a(h6.Q8)) {
                    rc.b("Initializing on bg thread");
                    lc.a.execute(new InitRunnable(adsManager, this, 0));
                } else if ((Boolean) C6.b.q() && (Boolean) FlagConfig.instance.flags.a(h6.Q8)) {
                    lc.b.execute(new InitRunnable(adsManager, this, 1));
                } else {
                    rc.b("Initializing on calling thread");
                    adsManager.initialize(this);
                }
            }
        }

        appContext = getApplicationContext();
        openAppButton = (Button) findViewById(R.id.button_openapp);
        playButton = (Button) findViewById(R.id.play_button);
        // Both buttons start disabled; checkPermissionsAndAccount enables play, and onResume
        // enables open-app when a reward is stored.
        openAppButton.setEnabled(false);
        openAppButton.setText(getString(R.string.button_openapplication));
        playButton.setEnabled(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    	LogUtil.debug( "onResume" );

        // Must run before the reward check below, because it resets open-app to disabled and the
        // check then re-enables it when a reward exists.
        checkPermissionsAndAccount();

    	try{
	    	LogUtil.debug( "setRewordUi start reward_amount:"+appContext.getSharedPreferences( appContext.getPackageName()+"_preferences", 0).getInt("reward_amount", 0) );
	    	// A missing key reads as 0 and leaves the buttons alone. A stored 2, for example,
	    	// switches open-app to its "use" label and disables play.
	    	if( appContext.getSharedPreferences( appContext.getPackageName()+"_preferences", 0).getInt("reward_amount", 0) > 0 ){
		    	openAppButton.setText(getString(R.string.button_openapplication_use));
		    	openAppButton.setEnabled(true);
		    	playButton.setEnabled(false);
	    	}
    	}catch(Exception err){
    		err.printStackTrace();
    	}
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Skipped while loading, so pausing mid-load keeps the current button state.
        if(!loading){
        	openAppButton.setEnabled(false);
        	openAppButton.setText(getString(R.string.button_openapplication));
        }
        hideProgress();
    	LogUtil.debug( "onPause" );
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debug( "onConfigurationChanged" );

    }

    @Override
    public final void onStart() {
        super.onStart();
        LogUtil.debug( "onStart" );

    }

    /**
     * Lowers the stored reward by one without going below zero: 3 becomes 2, while 0 is read and
     * nothing is written.
     */
    public final void consumeRewardAmount(){
    	try{
	    	int rewardamount = appContext.getSharedPreferences( appContext.getPackageName()+"_preferences", 0).getInt("reward_amount", 0);
	    	
	    	LogUtil.debug( "useReword start reward_amount:"+rewardamount );
	    	if( rewardamount > 0 ){
	    		rewardamount--;
		        SharedPreferences.Editor editor = appContext.getSharedPreferences( appContext.getPackageName()+"_preferences", 0).edit();
		        editor.putInt("reward_amount", rewardamount );
		        // commit writes synchronously, so the new count is saved before the target app is
		        // launched.
		        editor.commit();
	    	}
	    	LogUtil.debug( "useReword stop reward_amount:"+rewardamount );
    	}catch(Exception err){
    		err.printStackTrace();
    	}
    }
    
    @Override
    public void onClick(View v) {

    	try{
	        switch (v.getId()) {
	            // Logs a SELECT_CONTENT analytics event through the measurement client before
	            // acting on the tap.
	            case R.id.play_button:
	                Bundle params = new Bundle();
	                params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
	                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "AD_PLAY_BUTTON_CLICK");
	                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "REWARD_AD");
	                g0_2 analytics = BaseApplication.instance.mFirebaseAnalytics.a;
	                analytics.b(new b0_2(analytics, null, FirebaseAnalytics.Event.SELECT_CONTENT, params, false));
	                LogUtil.debug( "mFirebaseAnalytics 호출" );
	            	
	                // Disabled to block repeat taps; onStop enables it again.
	                v.setEnabled(false);
	                if(hasAccess) this.handler.sendEmptyMessage(0);
	                else{
	                    try {
	                    	RequestParams requestParams = new RequestParams(14);
	                    	LogUtil.checkDebuggable( appContext );
	                    	
	                        new ApiCallTask(requestParams, new ActivityRef(this)).execute(
	                            "");	                    
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    }
	                }
	                break;
	            case R.id.button_openapp:
	            	
	                // Searches the launcher activities for the first one whose package name starts
	                // with the app_package_name string.
	                final PackageManager pm = getPackageManager();
	                final Intent intent = new Intent(Intent.ACTION_MAIN, null);
	                intent.addCategory(Intent.CATEGORY_LAUNCHER);
	                final List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
	                // The loop has no condition of its own. It ends when i passes the list size,
	                // when an exception is thrown, or by returning after the launch.
	                for (int i = 0; ; i++) {
	                	boolean found;
	                	// a failing lookup ends the search and falls through to the dialog
	                	try{
	                		if (i >= resInfo.size()) break;
	                		found = resInfo.get(i).activityInfo.packageName.startsWith(getString(R.string.app_package_name));
	                	}catch(Exception err){
	                		break;
	                	}
		                if (found) {
		
		                    // The reward is spent before the launch intent is built.
		                    consumeRewardAmount();
		                    
		                	Intent sendIntent = getPackageManager().getLaunchIntentForPackage(resInfo.get(i).activityInfo.packageName);
		                	// NEW_TASK together with CLEAR_TASK starts the target in a fresh task
		                	// with that task's existing activities cleared, and the app_execute
		                	// extra is passed as true.
		                	sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		                	sendIntent.putExtra("app_execute", true);				
		        			startActivity(sendIntent);
		
		                    return;
		                }
	                }

	                // Reached when no launcher package matches. Because the dialog is not
	                // cancelable, only its buttons can close it.
	                AlertDialog.Builder builderError = new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.noti))
                            .setMessage(getString(R.string.noti_use_product_noexist))
                            .setPositiveButton(getString(R.string.ok_confirm), new DialogButtonListener(this, 2))
                            .setNegativeButton(getString(R.string.cancel_close), new DismissListener())
                            .setCancelable(false);
	                final AlertDialog dialogError = builderError.create();

	                dialogError.show();
	                break;
	        }
    	}catch(Exception err){
    		err.printStackTrace();
    	}
    }

    public final void checkPermissionsAndAccount(){
    	if(permissionRequested) return;
		final int REQUEST_CODE_ASK_PERMISSIONS = 1;


		// For example, if READ_CONTACTS is granted but GET_ACCOUNTS is not, only GET_ACCOUNTS is
		// requested and the method returns. The account scan then waits for the result callback.
		for(int i = 0 ; i< CONTACTS_PERMISSIONS.length ; i++){
			if( checkSelfPermission(CONTACTS_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED ){
				permissionRequested =true;
				requestPermissions( new String[]{CONTACTS_PERMISSIONS[i]}, REQUEST_CODE_ASK_PERMISSIONS );
				return;
			}
		}
    	if(accountChecked) return;
    	accountChecked = true;
		ArrayList<String> allowedAccounts = new ArrayList<>();
		allowedAccounts.add("tester@example.com");
		boolean flag = false;
		// Only Google-type accounts are returned, and each name is written to the debug log.
		for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
			LogUtil.debug( "account.name:"+account.name );
			// Access is granted if any Google account matches the list, or if LogUtil.checkDebuggable returns true.
			if (allowedAccounts.contains(account.name)) flag = true;
		}
		if (LogUtil.checkDebuggable(this)) flag = true;
		LogUtil.debug( "flag:"+flag );
		hasAccess = flag;
		if(hasAccess) playButton.setText(getString(R.string.include_watson));
        // Unless loading is set, this resets open-app and enables play, whether or not hasAccess
        // is true.
        if(!loading){
        	openAppButton.setEnabled(false);
        	openAppButton.setText(getString(R.string.button_openapplication));
        	playButton.setEnabled(true);
    	}
    }
    @Override
    public final void onStop() {
        super.onStop();
        loading = false;
        // Clears loading and re-enables play so the screen is usable again when the user returns.
        playButton.setEnabled(true);
        hideProgress();
    	LogUtil.debug( "onStop" );
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1 matches the REQUEST_CODE_ASK_PERMISSIONS value used when requesting.
        if (requestCode == 1)
        {
        	LogUtil.debug( "requestCode" );
            // An empty result array leaves permissionRequested set, so later resumes of this
            // instance do not ask again.
            if (grantResults.length > 0)
            {
            	LogUtil.debug( "grantResults" );
            	for(int k = 0 ; k < grantResults.length ; k++  ){
                    // The first denial shows a non-cancelable dialog whose buttons pass codes 1
                    // and 0 to DialogButtonListener, and permissionRequested stays set.
                    if (grantResults[k] == PackageManager.PERMISSION_DENIED)
                    {
                    	AlertDialog.Builder builderError = new AlertDialog.Builder(this)
    		            .setTitle(getString(R.string.noti))
    		           .setMessage(getString(R.string.noti_permision_denied))
    		           .setPositiveButton(getString(R.string.more_ok), new DialogButtonListener(this, 1))
    		            .setNegativeButton(getString(R.string.no_close), new DialogButtonListener(this, 0))
    		            .setCancelable(false);
                    	
                    	final AlertDialog dialogError = builderError.create();
                    	
                    	dialogError.show();    					
                        return;
                    }
            	}
            	// When everything is granted, the flag is cleared and the check runs again, either
            	// requesting the next missing permission or moving on to the account scan.
            	permissionRequested = false;
                checkPermissionsAndAccount();
            }
        }
    }    
}
