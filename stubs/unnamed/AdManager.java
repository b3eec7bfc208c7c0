/*
 * Stand-in for the publisher SDK's ad network; no ad is fetched or drawn. A load makes that ad
 * ready and reports it to SdkCenter; a show of a ready ad plays it to its end, posted to the main
 * looper, so the show call returns first.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.games.sdk.SdkCenter;

public class AdManager {
    private static final AdManager instance = new AdManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean rewardAdReady;
    private boolean fullAdReady;
    private String placementId;
    private String rewardPlacementId;

    public static AdManager getInstance() {
        return instance;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setRewardPlacementId(String rewardPlacementId) {
        this.rewardPlacementId = rewardPlacementId;
    }

    public void loadRewardAd(Activity activity) {
        rewardAdReady = true;
        handler.post(() -> SdkCenter.getInstance().onVideoAdLoadFinish());
    }

    public void loadFullAd(Activity activity) {
        fullAdReady = true;
        handler.post(() -> SdkCenter.getInstance().onFullAdLoadFinish());
    }

    public boolean isRewardAdReady() {
        return rewardAdReady;
    }

    public boolean isFullAdReady() {
        return fullAdReady;
    }

    public boolean showRewardAd(Activity activity) {
        if (!rewardAdReady) {
            return false;
        }
        rewardAdReady = false;
        handler.post(() -> {
            SdkCenter sdk = SdkCenter.getInstance();
            sdk.onVideoAdShowed();
            sdk.onVideoAdReward(true);
            sdk.onVideoAdClose();
        });
        return true;
    }

    public void showFullAd(Activity activity) {
        if (!fullAdReady) {
            return;
        }
        fullAdReady = false;
        handler.post(() -> {
            SdkCenter.getInstance().onFullAdShowed();
            SdkCenter.getInstance().onFullAdClose();
        });
    }
}
