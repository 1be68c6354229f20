package com.google.android.gms.ads;

/**
 * Ads stand-in: what both ad load callbacks share.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
