// Stand-in for the Mobile Ads SDK's server-side verification options: user id and custom data.
package com.google.android.gms.internal.ads;

public final class wb {
    public final String userId;
    public final String customData;

    public wb(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }
}
