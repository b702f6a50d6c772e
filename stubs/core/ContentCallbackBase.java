// Stand-in for the Mobile Ads SDK's full screen content callback.
package core;

public abstract class ContentCallbackBase {
    public abstract void onClicked();

    public abstract void onDismissed();

    public abstract void onShowFailed();

    public abstract void onImpression();

    public abstract void onShown();
}
