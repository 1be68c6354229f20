package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ConstraintLayout: the layouts use it only as a plain container.
 */
public class ConstraintLayout extends FrameLayout {

    /**
     * Children are laid out as in FrameLayout and constraint attributes are ignored, unlike
     * ConstraintLayout.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
