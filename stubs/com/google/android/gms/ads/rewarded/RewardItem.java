package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ads SDK's reward item.
 */
public interface RewardItem {
}
