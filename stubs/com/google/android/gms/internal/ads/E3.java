// Stand-in for Play services' sign-in options: b holds the scopes.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class E3 {
    public final Set b;

    public E3(Set b) {
        this.b = b;
    }
}
