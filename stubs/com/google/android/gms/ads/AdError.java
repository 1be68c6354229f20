package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdError under its real name.
 */
public class AdError extends c.b.b.b.a.a_2 {
}
