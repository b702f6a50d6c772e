// Stand-in for Play services' exception for a failed call that the user can resolve.
package apiclient;

import com.google.android.gms.common.api.Status;

public class ResolvableStatusException extends StatusException {
    public ResolvableStatusException(Status status) {
        super(status);
    }
}
