// Stand-in for the Mobile Ads SDK's provider of a set.
package com.google.android.gms.internal.ads;

import java.util.Set;

public interface bC {
    Set c();
}
