package c.e.a;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the press-down button animation: while pressed, the view shrinks to the given
 * scale, and grows back on release. Touches are not consumed, so clicks still pass. The view is
 * held weakly in h.
 */
public class b_2 implements View.OnTouchListener {
    public static final AccelerateDecelerateInterpolator a = new AccelerateDecelerateInterpolator();
    public static final long DURATION_MS = 100;

    public final WeakReference<View> h;
    public float scale = 1f;

    public b_2(View view) {
        h = new WeakReference<>(view);
    }

    public static b_2 e(View view) {
        return new b_2(view);
    }

    /** Mode 0, the one the app uses, is the plain scale-down. */
    public b_2 f(int mode, float scale) {
        this.scale = scale;
        View view = h.get();
        if (view != null) {
            view.setOnTouchListener(this);
        }
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(scale).scaleY(scale).setInterpolator(a).setDuration(DURATION_MS);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setInterpolator(a).setDuration(DURATION_MS);
        }
        return false;
    }
}
