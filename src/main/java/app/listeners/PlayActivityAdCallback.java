package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import in.pribetra.paheligame.AppController;
import in.pribetra.paheligame.activity.PlayActivity;

/**
 * Full-screen callback for the rewarded ad. Music pauses while the ad shows and resumes when it is
 * dismissed.
 */
public class PlayActivityAdCallback extends FullScreenContentCallback {
    public final PlayActivity.RewardedAdHandler owner;

    public PlayActivityAdCallback(PlayActivity.RewardedAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        AppController.pauseMusic();
        Log.e("TESTING3", "onAdShowedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e("TESTING3", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed; a new rewarded ad is requested.
        Log.e("TESTING3", "onAdDismissedFullScreenContent");
        // The next rewarded ad is requested only from dismissal, not from a failed show.
        owner.activity.loadRewardedAd(owner.activity);
        AppController.playMusic();
    }

}
