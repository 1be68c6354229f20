package c.b.b.b.a.f0;

import android.app.Activity;
import android.content.Context;

import c.b.b.b.a.FullScreenAd;
import c.b.b.b.a.f_2;
import c.b.b.b.a.p;

/**
 * Ads stand-in: a rewarded ad. a(...) loads one, c/show shows it and rewards the listener.
 */
public class a_2 extends FullScreenAd {

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        load(loadCallback, new a_2());
    }

    public void c(Activity activity, p rewardListener) {
        present(rewardListener);
    }

    public void show(Activity activity, p rewardListener) {
        c(activity, rewardListener);
    }
}
