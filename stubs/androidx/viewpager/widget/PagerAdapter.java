package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for PagerAdapter: getCount is the page count; instantiateItem builds a page and adds
 * it to the pager, destroyItem takes it away.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void destroyItem(ViewGroup container, int position, Object page) {
        // Here the page is removed from the container; PagerAdapter's own destroyItem throws
        // UnsupportedOperationException unless a subclass overrides it.
        container.removeView((View) page);
    }
}
