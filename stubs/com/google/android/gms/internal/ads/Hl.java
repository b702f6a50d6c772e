// Stand-in for the Mobile Ads SDK's object that Il builds from its three dependencies.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class Hl {
    public final Map a;
    public final xc b;
    public final fh c;

    public Hl(Map a, xc b, fh c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
