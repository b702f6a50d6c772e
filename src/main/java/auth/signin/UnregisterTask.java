/*
 * ApiTask of call type 4 that removes the listener stored under the null key of the call and
 * completes its TaskSource with false. Both feature queries first check that listener lookup, then
 * report no auto-resolve and no required features. In runOn a DeadObjectException fails the source
 * with a derived status and is then rethrown, a RemoteException only fails it, and a
 * RuntimeException fails it directly. track does nothing.
 */
package auth.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import apiclient.StatusException;
import common.ApiFeature;
import core.StringUtils;
import tasks.TaskSource;
import tracking.CallTracker;

public final class UnregisterTask extends ApiTask {
    public final TaskSource completer;

    public UnregisterTask(TaskSource completer) {
        super(4);
        this.completer = completer;
    }

    @Override
    public final boolean autoResolvesFeatures(ClientCall call) {
        StringUtils.check(call.listeners.get(null));
        return false;
    }

    @Override
    public final ApiFeature[] requiredFeatures(ClientCall call) {
        StringUtils.check(call.listeners.get(null));
        return null;
    }

    @Override
    public final void failWithStatus(Status status) {
        this.completer.fail(new StatusException(status));
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        this.completer.fail(exception);
    }

    @Override
    public final void runOn(ClientCall call) throws DeadObjectException {
        try {
            if (false) {
                // The branch never runs, but it makes the checked DeadObjectException and
                // RemoteException catches legal, since unregister declares no checked exceptions.
                throw (DeadObjectException) null;
            }
            this.unregister(call);
        }
        catch(DeadObjectException deadObjectException) {
            this.failWithStatus(ApiTask.toStatus(deadObjectException));
            throw deadObjectException;
        }
        catch(RemoteException remoteException) {
            this.failWithStatus(ApiTask.toStatus(remoteException));
        }
        catch(RuntimeException runtimeException) {
            this.completer.fail(runtimeException);
        }
    }

    @Override
    public final void track(CallTracker tracker, boolean flag) {
    }

    public final void unregister(ClientCall call) {
        // The listener is removed before the source completes, so anyone observing the task finds
        // it already gone.
        StringUtils.check(call.listeners.remove(null));
        this.completer.complete(false);
    }
}
