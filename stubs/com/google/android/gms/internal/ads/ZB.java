// Stand-in for the Mobile Ads SDK's holder of a map dependency.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class ZB implements dC {
    public final Map a;

    public ZB(Map a) {
        this.a = a;
    }
}
