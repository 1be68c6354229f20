/*
 * Forwards a tap on a level grid cell to the pager's page item listener, passing the page index,
 * the cell's position within that page and the level value at that position. The items list is the
 * page slice that the grid shows, so positions line up.
 */
package app.level.adapters;

import android.view.View;
import android.widget.AdapterView;

import app.model.IntValue;

import in.pribetra.paheligame.utils.ViewPager;

import java.util.List;

public class LevelItemClickListener implements AdapterView.OnItemClickListener {
    public final LevelPagerAdapter parent;
    public final List items;
    public final int pageIndex;

    public LevelItemClickListener(LevelPagerAdapter pagerAdapter, List items, int pageIndex) {
        this.parent = pagerAdapter;
        this.items = items;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is looked up on the owning adapter's pager at tap time; when none is set,
        // the tap is ignored.
        ViewPager.PageItemClickListener pageItemClickListener = this.parent.pager.getPageItemClickListener();
        if (pageItemClickListener != null) {
            IntValue value = (IntValue) items.get(position);
            pageItemClickListener.onItemClick(pageIndex, position, value);
        }
    }
}
