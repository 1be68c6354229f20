package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the PushDownAnim press animation: while pressed, the view shrinks to the given
 * scale, and grows back on release. Touches are not consumed, so clicks still pass. The view is
 * held weakly.
 */
public class PushDownAnim implements View.OnTouchListener {
    public static final int MODE_SCALE = 0;
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public static final long DURATION_MS = 100;

    private final WeakReference<View> weakView;
    private float scale = 1f;

    private PushDownAnim(View view) {
        weakView = new WeakReference<>(view);
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        // No touch listener is set until setScale, so a view that gets only a click listener never
        // shrinks; the library starts animating from setPushDownAnimTo.
        return new PushDownAnim(view);
    }

    public static PushDownAnimList setPushDownAnimTo(View... views) {
        return new PushDownAnimList(views);
    }

    /** MODE_SCALE, the one the app uses, is the plain scale-down. */
    public PushDownAnim setScale(int mode, float scale) {
        // The mode is ignored, so the scale is always a factor; under MODE_STATIC_DP the library
        // reads the value as a shrink in dp.
        this.scale = scale;
        View view = weakView.get();
        if (view != null) {
            view.setOnTouchListener(this);
        }
        return this;
    }

    /** Nothing is attached if the view is already gone. */
    public PushDownAnim setOnClickListener(View.OnClickListener clickListener) {
        View view = weakView.get();
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(scale).scaleY(scale).setInterpolator(DEFAULT_INTERPOLATOR).setDuration(DURATION_MS);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setInterpolator(DEFAULT_INTERPOLATOR).setDuration(DURATION_MS);
        }
        return false;
    }
}
