package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewPager: it shows the current page of its adapter and tells its page change
 * listeners of each page change as a ViewPager does. Pages move through setCurrentItem; swiping
 * is not rebuilt.
 */
public class ViewPager extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    private List<OnPageChangeListener> onPageChangeListeners;
    public PagerAdapter adapter;
    public int currentItem;
    public Object currentPage;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && currentPage != null) {
            this.adapter.destroyItem(this, currentItem, currentPage);
        }
        this.adapter = adapter;
        currentPage = null;
        if (adapter != null && adapter.getCount() > 0) {
            // ViewPager goes back to page 0 when one adapter replaces another, but this stub keeps
            // the index, clamped to the new count. It builds only the current page, with no
            // neighbours within an offscreen limit.
            currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
            currentPage = adapter.instantiateItem(this, currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Ignored with no pages, clamped to the pages there are. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && currentPage != null) {
            return;
        }
        if (smoothScroll) {
            // The settling and idle states arrive at once, with no scroll frames in between.
            dispatchState(SCROLL_STATE_SETTLING);
        }
        if (currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
        }
        currentItem = item;
        currentPage = adapter.instantiateItem(this, item);
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener listener : onPageChangeListeners) {
                listener.onPageSelected(item);
                listener.onPageScrolled(item, 0f, 0);
            }
        }
        if (smoothScroll) {
            dispatchState(SCROLL_STATE_IDLE);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList<>();
        }
        onPageChangeListeners.add(listener);
    }

    public void dispatchState(int state) {
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener listener : onPageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
