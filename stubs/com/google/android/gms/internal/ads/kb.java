// Stand-in for the Mobile Ads SDK's remote rewarded ad service.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface kb {
    void Z0(wb options) throws RemoteException;
}
