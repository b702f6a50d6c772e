// Stand-in for the Mobile Ads SDK's setting manager: keeps the init listener and adapter creator.
package adclient;

import com.google.android.gms.internal.ads.e9;

public final class SettingManager {
    public InitCompleteListener initListener;
    public e9 adapterCreator;

    public void setInitListener(InitCompleteListener listener) {
        initListener = listener;
    }

    public void setAdapterCreator(e9 creator) {
        adapterCreator = creator;
    }
}
