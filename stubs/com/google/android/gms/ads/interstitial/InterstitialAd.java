package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Ads stand-in: an interstitial ad. load loads one, show shows it.
 */
public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The context, ad unit id and request are ignored; the SDK sends the request for that ad
        // unit, and it may fail to fill.
        load(loadCallback, new InterstitialAd());
    }

    public void show(Activity activity) {
        present(null);
    }
}
