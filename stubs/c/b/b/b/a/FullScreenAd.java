package c.b.b.b.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Ads stand-in: an ad service is not rebuilt here. This plain one always fills, and like a real
 * full-screen ad it answers later on the main looper: loads arrive at once, a shown ad reports
 * itself shown, then after AD_LENGTH_MS pays its reward (rewarded ads) and is dismissed.
 */
public abstract class FullScreenAd {
    public static final long AD_LENGTH_MS = 5000;

    public l callback;

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    protected static void load(AdLoadCallback loadCallback, FullScreenAd ad) {
        main().post(() -> loadCallback.b(ad));
    }

    public void b(l callback) {
        this.callback = callback;
    }

    protected void present(p rewardListener) {
        main().post(() -> {
            if (callback != null) callback.c();
        });
        main().postDelayed(() -> {
            if (rewardListener != null) rewardListener.g(new c.b.b.b.a.e0.a_2());
            if (callback != null) callback.a();
        }, AD_LENGTH_MS);
    }
}
