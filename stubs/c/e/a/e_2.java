package c.e.a;

import android.view.View;

/**
 * Stand-in for the press-down animation applied to several views at once.
 */
public class e_2 {
    public final View[] views;

    public e_2(View[] views) {
        this.views = views;
    }

    public void a(int mode, float scale) {
        for (View view : views) {
            b_2.e(view).f(mode, scale);
        }
    }
}
