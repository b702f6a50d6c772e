// Stand-in for the Mobile Ads SDK's bundled media library: its state check.
package com.google.android.gms.internal.ads;

public final class kl {
    public static void f0(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
