// Stand-in for Play services' client side of a call: the client and its registered listeners.
package auth.signin;

import java.util.Map;

import apiclient.ApiClientHandle;

public final class ClientCall {
    public final ApiClientHandle client;
    public final Map listeners;

    public ClientCall(ApiClientHandle client, Map listeners) {
        this.client = client;
        this.listeners = listeners;
    }
}
