// Stand-in for Play services' task completion source: completes or fails its task, then runs its listeners.
package tasks;

public final class TaskSource {
    public final TaskResult task = new TaskResult();

    /**
     * Unlike Play services, a second complete or fail here overwrites the result instead of
     * throwing.
     */
    public void complete(Object result) {
        task.result = result;
        task.complete = true;
        task.flushListeners();
    }

    public void fail(Exception exception) {
        task.exception = exception;
        task.complete = true;
        task.flushListeners();
    }
}
