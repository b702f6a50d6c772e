// Stand-in for Play services' completion listener entry: the listener and the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

public final class CompletionEntry {
    public final Executor executor;
    public final Runnable listener;

    public CompletionEntry(Executor executor, Runnable listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
