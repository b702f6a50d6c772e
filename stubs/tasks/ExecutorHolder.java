// Stand-in for Play services' task executors: DEFAULT runs on the main thread.
package tasks;

import auth.signin.TaskExecutor;

public final class ExecutorHolder {
    public static final TaskExecutor DEFAULT = new TaskExecutor();
}
