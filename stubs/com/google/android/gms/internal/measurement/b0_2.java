// Stand-in for a Firebase Analytics event: running it logs its name and parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class b0_2 implements Runnable {
    public final String name;
    public final Bundle params;

    public b0_2(g0_2 runner, String origin, String name, Bundle params, boolean flag) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        StringBuilder text = new StringBuilder(name);
        for (String key : params.keySet()) text.append(' ').append(key).append('=').append(params.get(key));
        Log.i("FA", text.toString());
    }
}
