// Stand-in for the Mobile Ads SDK's mediation interstitial listener.
package mediation;

public interface MediationListener {
}
