// Stand-in for Play services' API request: features it needs, and the operation it delegates to.
package auth.signin;

import common.ApiFeature;

public final class ApiRequest {
    public final boolean autoResolve;
    public final ApiFeature[] features;
    public final Object delegate;

    public ApiRequest(boolean autoResolve, ApiFeature[] features, Object delegate) {
        this.autoResolve = autoResolve;
        this.features = features;
        this.delegate = delegate;
    }
}
