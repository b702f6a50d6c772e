// Stand-in for the Mobile Ads SDK's module that provides the shared xc.
package com.google.android.gms.internal.ads;

public final class yc {
    public static final xc a = new xc();
}
