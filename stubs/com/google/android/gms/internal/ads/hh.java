// Stand-in for the Mobile Ads SDK's holder of a set provider.
package com.google.android.gms.internal.ads;

public final class hh implements dC {
    public final bC a;

    public hh(bC a) {
        this.a = a;
    }
}
