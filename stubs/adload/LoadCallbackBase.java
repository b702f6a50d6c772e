// Stand-in for the Mobile Ads SDK's ad load callback.
package adload;

import core.LoadFailure;

public abstract class LoadCallbackBase {
    public abstract void onFailedToLoad(LoadFailure failure);

    public abstract void onLoaded(Object ad);
}
