// Stand-in for the Mobile Ads SDK's remote ad listener: d() closed, q() opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface l9 {
    void d() throws RemoteException;

    void q() throws RemoteException;
}
