package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdError.
 */
public class AdError {
}
