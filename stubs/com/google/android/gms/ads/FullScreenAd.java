package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Ads stand-in: an ad service is not rebuilt here. This plain one always fills, and like a real
 * full-screen ad it answers later on the main looper: loads arrive at once, a shown ad reports
 * itself shown, then after AD_LENGTH_MS pays its reward (rewarded ads) and is dismissed.
 */
public abstract class FullScreenAd {
    public static final long AD_LENGTH_MS = 5000;

    public FullScreenContentCallback callback;

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    protected static <AdT extends FullScreenAd> void load(AdLoadCallback<AdT> loadCallback, AdT ad) {
        main().post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing here stops a second show, and onAdFailedToShowFullScreenContent is never called.
     */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        main().post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main().postDelayed(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        }, AD_LENGTH_MS);
    }
}
