// Stand-in for the Mobile Ads SDK's start-up listener: marks the manager started.
package adclient;

public final class InitCompleteListener {
    public final AdsInitManager manager;

    public InitCompleteListener(AdsInitManager manager, int kind) {
        this.manager = manager;
    }

    public void onInitComplete() {
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
