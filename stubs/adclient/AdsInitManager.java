// Stand-in for the Mobile Ads SDK's start-up manager: connects a local SettingManager, no network.
package adclient;

import android.content.Context;
import android.os.RemoteException;

public final class AdsInitManager {
    private static AdsInitManager instance;
    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Object settingManager;

    public static synchronized AdsInitManager getInstance() {
        if (instance == null) instance = new AdsInitManager();
        return instance;
    }

    public void connect(Context context) throws RemoteException {
        if (settingManager == null) settingManager = new SettingManager();
    }

    public void initialize(Context context) {
        ((SettingManager) settingManager).initListener.onInitComplete();
    }
}
