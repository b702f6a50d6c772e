// Stand-in for Play services' remote operation of an API call.
package auth.signin;

import android.os.RemoteException;

import apiclient.ApiClientHandle;
import tasks.TaskSource;

public interface ClientOperation {
    void execute(ApiClientHandle client, TaskSource source) throws RemoteException;
}
