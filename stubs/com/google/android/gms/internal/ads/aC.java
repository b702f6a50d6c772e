// Stand-in for the Mobile Ads SDK's null check of a provided dependency.
package com.google.android.gms.internal.ads;

public final class aC {
    public static void e(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
