// Stand-in for the Mobile Ads SDK's mediation listener that forwards to the remote listener o.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public final class Mq implements MediationListener {
    public final l9 o;

    public Mq(l9 o) {
        this.o = o;
    }
}
