/*
 * An ApiTask that runs one client operation and settles a TaskSource with the outcome. runOn
 * unwraps the request's delegate chain to a ClientOperation and executes it on the call's client;
 * the operation completes the source itself. Failures are routed by kind. A RemoteException
 * becomes a Status and then a StatusException, a RuntimeException fails the source directly, and a
 * DeadObjectException is rethrown to the caller. track records the source in a CallTracker and
 * adds a completion listener to its task.
 */
package auth.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.g1_2;

import java.util.Map;
import java.util.Objects;

import apiclient.ApiClientHandle;
import apiclient.ResolvableStatusException;
import apiclient.StatusException;
import common.ApiFeature;
import mapping.StatusMapper;
import tasks.CompletionEntry;
import tasks.ExecutorHolder;
import tasks.TaskResult;
import tasks.TaskSource;
import tracking.CallTracker;

public final class ApiCallExecutor extends ApiTask {
    public final TaskSource completer;
    public final ApiRequest request;
    public final StatusMapper observer;

    public ApiCallExecutor(int callType, ApiRequest request, TaskSource completer, StatusMapper observer) {
        super(callType);
        this.completer = completer;
        this.request = request;
        this.observer = observer;
        // The message describes call type 2 as a best-effort write. For example, building with
        // type 2 and a request whose autoResolve is true throws here, so no such executor ever
        // exists.
        if(callType == 2 && request.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean autoResolvesFeatures(ClientCall call) {
        return this.request.autoResolve;
    }

    @Override
    public final ApiFeature[] requiredFeatures(ClientCall call) {
        return this.request.features;
    }

    @Override
    public final void failWithStatus(Status status) {
        Objects.requireNonNull(this.observer);
        // A status with a non-null q becomes a ResolvableStatusException, and any other status a
        // plain StatusException; observer is only null-checked.
        StatusException exception = status.q == null ? new StatusException(status) : new ResolvableStatusException(status);
        this.completer.fail(exception);
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        this.completer.fail(exception);
    }

    @Override
    public final void runOn(ClientCall call) {
        try {
            TaskSource source = this.completer;
            try {
                // The request's delegate must itself be an ApiRequest whose delegate is a
                // ClientOperation; otherwise the casts throw ClassCastException, which the
                // RuntimeException branch turns into a failed source.
                ApiClientHandle client = call.client;
                ((ClientOperation)((ApiRequest)this.request.delegate).delegate).execute(client, source);
                return;
            }
            catch(DeadObjectException deadObjectException) {
                // DeadObjectException is a RemoteException subtype, so it has to be caught first;
                // it leaves the source untouched and goes up to the caller.
                throw deadObjectException;
            }
            catch(RemoteException remoteException) {
                this.failWithStatus(ApiTask.toStatus(remoteException));
                return;
            }
            catch(RuntimeException runtimeException) {
                source.fail(runtimeException);
                return;
            }
        }
        catch(Throwable throwable) {
            // Anything escaping the inner handlers, including the rethrown DeadObjectException, is
            // thrown again unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void track(CallTracker tracker, boolean flag) {
        Map pending = tracker.pendingCalls;
        TaskSource source = this.completer;
        // The flag is stored against the source; the g1_2 entry then goes on the default executor
        // in the task's listener queue, and flushListeners is called straight after enqueueing.
        pending.put(source, flag);
        TaskResult task = source.task;
        g1_2 listener = new g1_2(tracker, source, 4, false);
        TaskExecutor executor = ExecutorHolder.DEFAULT;
        CompletionEntry entry = new CompletionEntry(executor, listener);
        task.listeners.enqueue(entry);
        task.flushListeners();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
