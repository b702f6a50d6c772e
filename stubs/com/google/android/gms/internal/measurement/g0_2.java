// Stand-in for Firebase Analytics' event runner: runs each event on the calling thread.
package com.google.android.gms.internal.measurement;

public final class g0_2 {
    public final void b(b0_2 event) {
        event.run();
    }
}
