// Stand-in for the Mobile Ads SDK's dependency holder.
package com.google.android.gms.internal.ads;

public interface dC {
}
