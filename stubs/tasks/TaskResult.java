// Stand-in for Play services' task: its outcome, and the completion listeners run once it is complete.
package tasks;

import java.util.ArrayDeque;

public final class TaskResult {
    public final Queue listeners = new Queue();
    public volatile boolean complete;
    public Object result;
    public Exception exception;

    public void flushListeners() {
        if (!complete) return;
        for (CompletionEntry entry; (entry = listeners.poll()) != null; ) entry.executor.execute(entry.listener);
    }

    public static final class Queue {
        private final ArrayDeque<CompletionEntry> entries = new ArrayDeque<>();

        public synchronized void enqueue(CompletionEntry entry) {
            entries.add(entry);
        }

        synchronized CompletionEntry poll() {
            return entries.poll();
        }
    }
}
