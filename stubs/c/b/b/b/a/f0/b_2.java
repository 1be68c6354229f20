package c.b.b.b.a.f0;

/**
 * Ads stand-in: the rewarded ad's load callback.
 */
public abstract class b_2 extends c.b.b.b.a.AdLoadCallback {
}
