// Stand-in for the Mobile Ads SDK's shared dependency that yc.a provides.
package com.google.android.gms.internal.ads;

public final class xc {
}
