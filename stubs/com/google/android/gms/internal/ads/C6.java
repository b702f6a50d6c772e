// Stand-in for a Mobile Ads SDK flag: a and b (start-up on a background thread) are off.
package com.google.android.gms.internal.ads;

public final class C6 {
    public static final C6 a = new C6(false);
    public static final C6 b = new C6(false);
    public final Object value;

    public C6(Object value) {
        this.value = value;
    }

    public Object q() {
        return value;
    }
}
