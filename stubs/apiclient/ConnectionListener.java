// Stand-in for Play services' connection callbacks.
package apiclient;

public interface ConnectionListener {
    void onSuspended(int cause);

    void onReady();
}
