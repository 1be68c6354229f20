package c.b.b.b.a.z;

/**
 * Ads stand-in: the interstitial ad's load callback.
 */
public abstract class b_2 extends c.b.b.b.a.AdLoadCallback {
}
