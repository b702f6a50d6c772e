// Stand-in for the Mobile Ads SDK's dependency provider.
package com.google.android.gms.internal.ads;

public interface WB {
    Object c();
}
