// Stand-in for the Mobile Ads SDK's wrapper of a set of listeners.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class fh {
    public final Set a;

    public fh(Set a) {
        this.a = a;
    }
}
