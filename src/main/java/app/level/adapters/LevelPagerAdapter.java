/*
 * Splits the level list into pages of rows * cols levels and fills each page with a grid of level
 * cells. Each page gets its own slice of the list, plus a grid adapter and a tap listener built
 * over that same slice. A cell shows a lock icon or the level number, depending on whether its
 * value is in the unlocked list. Pressing an unlocked cell opens the play screen for that level,
 * and pressing a locked one shows a toast.
 */
package app.level.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.model.IntValue;
import app.util2.Feedback;
import app.util2.ToastView;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.PlayActivity;
import in.pribetra.paheligame.utils.ViewPager;

import java.util.List;

public class LevelPagerAdapter extends PagerAdapter {

    public Context context;
    public ViewPager pager;
    public List<IntValue> levels;
    public List<Integer> unlockedLevels;
    public int gridLayoutRes;
    public int itemLayoutRes;
    public int rows;
    public int cols;
    public LayoutInflater inflater;

    public LevelPagerAdapter(Context context, ViewPager pager, int gridLayoutRes, int itemLayoutRes, List<IntValue>  entities, List<Integer> unlockedLevels) {
        this.context = context;
        this.pager = pager;
        this.gridLayoutRes = gridLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
        this.levels = entities;
        this.unlockedLevels = unlockedLevels;
        // The grid size is read from the pager once here, so later changes on the pager do not
        // reach getCount or instantiateItem.
        rows = pager.getRow();
        cols = pager.getCol();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Number of pages needed to show all levels, rows * cols per page
        int items = rows * cols;
        // Rounds up. With 20 levels and 3 rows by 4 cols, 20 / 12 = 1, plus 1 for the remainder of
        // 8, gives 2 pages. rows and cols must both be positive or the division fails.
        return levels.size() / items + (levels.size() % items == 0 ? 0 : 1);
    }

    /**
     * Builds page position: a grid of cols columns over that page's rows * cols levels.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int items = rows * cols;
        // In that example, page 1 gets subList(12, min(20, 24)), which is levels 12 to 19, so the
        // last page may be short. The slice is a view over levels, so levels must not change size
        // while pages are alive.
        List<IntValue> pageLevels = levels.subList(position * items, Math.min(levels.size(), (position + 1) * items));
        GridView grid = (GridView) inflater.inflate(gridLayoutRes, container, false);
        grid.setNumColumns(cols);
        grid.setAdapter(new LevelGridAdapter(pageLevels));
        // The listener gets the same slice and page index, so a grid position maps to the level
        // shown in that cell.
        grid.setOnItemClickListener(new LevelItemClickListener(this, pageLevels, position));
        container.addView(grid);
        return grid;
    }

    /**
     * Holds the cached child views of one cell and is stored as the cell's tag, so a recycled cell
     * skips the findViewById lookups.
     */
    public static class LevelViewHolder {
        public ConstraintLayout parentLayout;
        public TextView titleView;
        public ImageView iconView;
    }

    public class LevelGridAdapter extends BaseAdapter {

        public List<IntValue> levels;

        public LevelGridAdapter(List<IntValue> level) {
            this.levels = level;
        }

        @Override
        public int getCount() {
            return levels.size();
        }

        @Override
        public Object getItem(int position) {
            return levels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {


            LevelViewHolder holder;

            if (view == null) {

                // A cell is inflated only when the grid offers no view to reuse, and its holder is
                // built once and attached as the tag.
                view = inflater.inflate(itemLayoutRes, null);
                context.getResources();
                holder = new LevelViewHolder();
                holder.parentLayout = view.findViewById(R.id.parent);
                holder.titleView = view.findViewById(R.id.text);
                holder.iconView = view.findViewById(R.id.imageView);
                view.setTag(holder);
            } else {
                holder = (LevelViewHolder) view.getTag();
            }

            final IntValue level =levels.get(position);


            // A null entry skips this update, so a reused cell keeps whatever the previous level
            // showed.
            if (level != null) {
                // Lock state comes only from the unlocked list, matched against level.value. A
                // recycled cell loses the other state's number or lock first.
                if (!unlockedLevels.contains(level.value)) {
                    holder.titleView.setText("");
                    holder.iconView.setBackgroundResource(R.drawable.ic_button_locked);
                } else {
                    holder.iconView.setBackground(null);
                    holder.titleView.setText(String.valueOf(level.value));
                }
            }
            // Press animation on the cell; it holds the view only weakly
            PushDownAnim pressAnimation = PushDownAnim.setPushDownAnimTo(holder.parentLayout);
            pressAnimation.setScale(PushDownAnim.MODE_SCALE, 0.89f);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Feedback.playButton(context);
                    Feedback.vibrate(context, 30);
                    // The unlocked list is checked again at tap time instead of relying on what
                    // the cell showed when it was bound.
                    if (unlockedLevels.contains(level.value)) {
                        Intent intent = new Intent(context, PlayActivity.class);
                        // The play screen receives the level number under the key level.
                        intent.putExtra("level", level.value);
                        context.startActivity(intent);
                    } else {
                        String message = context.getString(R.string.level_locked);
                        new ToastView(context, message, Toast.LENGTH_SHORT, R.style.level_locked_toast).show();
                    }


                }
            };
            pressAnimation.setOnClickListener(clickListener);

            return view;
        }
    }

}
