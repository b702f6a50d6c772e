// Stand-in for the Mobile Ads SDK's reward listener.
package adload;

public interface RewardListener {
    void onUserEarnedReward();
}
