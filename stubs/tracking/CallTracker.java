// Stand-in for Play services' tracker of calls still pending on a client.
package tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallTracker {
    public final Map pendingCalls = new ConcurrentHashMap();
}
