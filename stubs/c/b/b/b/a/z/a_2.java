package c.b.b.b.a.z;

import android.app.Activity;
import android.content.Context;

import c.b.b.b.a.FullScreenAd;
import c.b.b.b.a.f_2;

/**
 * Ads stand-in: an interstitial ad. a(...) loads one, show shows it.
 */
public class a_2 extends FullScreenAd {

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        load(loadCallback, new a_2());
    }

    public void show(Activity activity) {
        present(null);
    }
}
