// Stand-in for Play services' receiver of connection failures.
package failures;

import common.ConnectionOutcome;

public interface FailureReporter {
    void report(ConnectionOutcome outcome);
}
