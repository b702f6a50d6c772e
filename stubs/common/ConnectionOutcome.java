// Stand-in for Play services' connection result.
package common;

public final class ConnectionOutcome {
    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }
}
