// Stand-in for Play services' call tracking: the completion listener that drops a finished call.
package com.google.android.gms.internal.measurement;

import tasks.TaskSource;
import tracking.CallTracker;

public final class g1_2 implements Runnable {
    public final CallTracker tracker;
    public final TaskSource source;

    public g1_2(CallTracker tracker, TaskSource source, int kind, boolean flag) {
        this.tracker = tracker;
        this.source = source;
    }

    @Override
    public void run() {
        tracker.pendingCalls.remove(source);
    }
}
