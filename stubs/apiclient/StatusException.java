// Stand-in for Play services' exception that carries a failed call's status.
package apiclient;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
