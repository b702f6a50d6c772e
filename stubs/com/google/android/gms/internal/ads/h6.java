// Stand-in for the Mobile Ads SDK's flag loader: there are no remote flags, so Q8 stays off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class h6 {
    public static final C6 Q8 = new C6(false);

    public static void a(Context context) {
    }
}
