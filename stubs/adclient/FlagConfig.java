// Stand-in for the Mobile Ads SDK's flag store: each flag reads as its default value.
package adclient;

import com.google.android.gms.internal.ads.C6;

public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();
    public final FlagConfig flags = this;

    public Object a(C6 flag) {
        return flag.q();
    }
}
