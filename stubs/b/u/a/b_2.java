package b.u.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for ViewPager: it shows the current page of its adapter and tells the listeners in W
 * of each page change as a ViewPager does (b = selected, a = scrolled, c = scroll state). Pages
 * move through v (setCurrentItem); swiping is not rebuilt.
 */
public class b_2 extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    public List<h> W;
    public a_2 adapter;
    public int currentItem;
    public Object currentPage;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null && currentPage != null) {
            this.adapter.destroyItem(this, currentItem, currentPage);
        }
        this.adapter = adapter;
        currentPage = null;
        if (adapter != null && adapter.a() > 0) {
            currentItem = Math.max(0, Math.min(currentItem, adapter.a() - 1));
            currentPage = adapter.instantiateItem(this, currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** setCurrentItem: ignored with no pages, clamped to the pages there are. */
    public void v(int item, boolean smoothScroll) {
        if (adapter == null || adapter.a() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        if (item == currentItem && currentPage != null) {
            return;
        }
        if (smoothScroll) {
            dispatchState(SCROLL_STATE_SETTLING);
        }
        if (currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
        }
        currentItem = item;
        currentPage = adapter.instantiateItem(this, item);
        if (W != null) {
            for (h listener : W) {
                listener.b(item);
                listener.a(item, 0f, 0);
            }
        }
        if (smoothScroll) {
            dispatchState(SCROLL_STATE_IDLE);
        }
    }

    public void dispatchState(int state) {
        if (W != null) {
            for (h listener : W) {
                listener.c(state);
            }
        }
    }

    /** OnPageChangeListener: a = scrolled, b = selected, c = scroll state changed. */
    public interface h {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int position);

        void c(int state);
    }
}
