/*
 * Extends the AndroidX ViewPager with a grid size read from XML attributes and a slot for a page
 * item click listener; row and col stay 4 when an attribute is absent.
 */
package in.pribetra.paheligame.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.util.DrawableIds;
import app.model.IntValue;

/**
 * Holds the row/col attributes read from XML and a PageItemClickListener.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public int row = 4;
    public int col = 4;
    public PageItemClickListener pageItemClickListener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 1 of the styleable array becomes row and index 0 becomes col, so their order in
        // DrawableIds.ICON_IDS decides which attribute feeds each field.
        TypedArray a  = context.obtainStyledAttributes(attrs, DrawableIds.ICON_IDS);
        row = a.getInt(1, 4);
        col = a.getInt(0, 4);
        a.recycle();
    }

    public int getCol() {
        return col;
    }

    public PageItemClickListener getPageItemClickListener() {
        return pageItemClickListener;
    }

    public int getRow() {
        return row;
    }

    public void setPageItemClickListener(PageItemClickListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    public interface PageItemClickListener {
        /**
         * This class stores the listener and hands it out but never calls it itself.
         */
        void onItemClick(int currentPage, int index, IntValue item);
    }
}
