package com.thekhaeng.pushdownanim;

import android.view.View;

/**
 * Stand-in for the press-down animation applied to several views at once.
 */
public class PushDownAnimList {
    /**
     * Only setScale is passed on here; the library's list also forwards click listeners, durations
     * and interpolators to each view.
     */
    private final View[] views;

    PushDownAnimList(View... views) {
        this.views = views;
    }

    public PushDownAnimList setScale(int mode, float scale) {
        for (View view : views) {
            PushDownAnim.setPushDownAnimTo(view).setScale(mode, scale);
        }
        return this;
    }
}
