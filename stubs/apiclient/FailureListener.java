// Stand-in for Play services' connection failure listener.
package apiclient;

import common.ConnectionOutcome;

public interface FailureListener {
    void onFailed(ConnectionOutcome outcome);
}
