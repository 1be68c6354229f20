package c.b.b.b.a;

/**
 * Ads stand-in: what both ad load callbacks share; b = loaded (the ad), a = failed.
 */
public abstract class AdLoadCallback {

    public void b(Object ad) {
    }

    public void a(m loadAdError) {
    }
}
