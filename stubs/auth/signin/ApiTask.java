// Stand-in for Play services' API call run on a connected client.
package auth.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import common.ApiFeature;
import tracking.CallTracker;

public abstract class ApiTask {
    public final int callType;

    public ApiTask(int callType) {
        this.callType = callType;
    }

    public abstract boolean autoResolvesFeatures(ClientCall call);

    public abstract ApiFeature[] requiredFeatures(ClientCall call);

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(RuntimeException exception);

    public abstract void runOn(ClientCall call) throws DeadObjectException;

    public abstract void track(CallTracker tracker, boolean flag);

    // 19 is the status code of a failed remote call.
    public static Status toStatus(RemoteException exception) {
        return new Status(19, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }
}
