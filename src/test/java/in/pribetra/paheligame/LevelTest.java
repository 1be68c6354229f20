/*
 * Opens the level picker on the app's shipped database and checks its pages, lock marks, arrows,
 * remembered page and taps on tiles. open() waits for the adapter, which appears only after
 * background loading, then lets the picker's 100 ms page restore run and draws a frame. The
 * helpers take the pager's first child as the grid under test and read a tile's number text and
 * lock background from it.
 */
package in.pribetra.paheligame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.IntValue;
import app.riddle.db.LevelEntity;

import in.pribetra.paheligame.activity.LevelActivity;
import in.pribetra.paheligame.activity.PlayActivity;
import in.pribetra.paheligame.database.PaheliRoomDatabase;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The level picker as Home's play button opens it, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LevelTest {
    private ActivityController<LevelActivity> controller;
    private LevelActivity picker;

    @Before
    public void setUp() {
        Host.newProcess();
    }

    private void open() {
        controller = Host.start(new Intent(Host.app(), LevelActivity.class));
        picker = controller.get();
        // The adapter is set only after the levels load off the main thread, so this waits with
        // await rather than a single idle.
        Host.await(() -> picker.levelAdapter != null);
        // 100 ms lets the picker's delayed restore of the saved page run.
        Host.runFor(100);
        Host.idle();
    }

    private GridView page() {
        // Idling first lets a page change lay out its grid before it is read.
        Host.idle();
        return (GridView) picker.viewPager.getChildAt(0);
    }

    private View tile(int index) {
        return page().getChildAt(index);
    }

    private String number(int index) {
        return ((TextView) tile(index).findViewById(R.id.text)).getText().toString();
    }

    private boolean locked(int index) {
        View lock = tile(index).findViewById(R.id.imageView);
        // A tile is locked only when its image has a background that came from the locked
        // drawable; no background counts as unlocked.
        return ((ImageView) lock).getBackground() != null
                && shadowOf(lock.getBackground()).getCreatedFromResId() == R.drawable.ic_button_locked;
    }

    private String counter() {
        return picker.pageNumberText.getText().toString();
    }

    @Test
    public void pagesOfFourByFourHoldAll122Levels() {
        open();
        // 122 levels at 16 a page give 8 pages: seven full ones hold 112, and the last holds the
        // remaining 10, ending at 122.
        assertEquals(8, picker.levelAdapter.getCount());
        assertEquals(4, page().getNumColumns());
        assertEquals(16, page().getAdapter().getCount());
        assertEquals("1", number(0));
        assertFalse(locked(0));
        // A locked tile shows no number.
        assertEquals("", number(1));
        assertTrue(locked(1));

        // false jumps without a smooth scroll, so the last page is in place at once.
        picker.viewPager.setCurrentItem(7, false);
        assertEquals(10, page().getAdapter().getCount());
        assertEquals(122, ((IntValue) page().getAdapter().getItem(9)).value);
    }

    @Test
    public void arrowsMoveOnePageAndThePageIsKept() {
        open();
        assertEquals("1", counter());
        // On the first page the back arrow is disabled and shows its locked drawable; on the last
        // page the same holds for next.
        assertFalse(picker.prevButton.isEnabled());
        assertEquals(R.drawable.ic_button_prev_locked, Host.image(picker.findViewById(R.id.prev_btn)));
        picker.nextButton.performClick();
        assertEquals("2", counter());
        assertTrue(picker.prevButton.isEnabled());
        assertEquals(R.drawable.ic_button_prev_click, Host.image(picker.findViewById(R.id.prev_btn)));
        // Page 2 starts at level 17, that is 16 × 1 + 1, and on a fresh database it is locked.
        assertEquals(17, ((IntValue) page().getAdapter().getItem(0)).value);
        assertTrue(locked(0));
        for (int i = 0; i < 6; i++) {
            picker.nextButton.performClick();
        }
        assertEquals("8", counter());
        assertFalse(picker.nextButton.isEnabled());
        assertEquals(R.drawable.ic_button_next_locked, Host.image(picker.findViewById(R.id.next_btn)));
        picker.prevButton.performClick();
        assertEquals("7", counter());
        assertEquals(R.drawable.ic_button_next_click, Host.image(picker.findViewById(R.id.next_btn)));

        controller.pause().stop().destroy();
        // After destroy the reopened picker lands on page 7, index 6, from the saved position.
        open();
        assertEquals(6, picker.viewPager.getCurrentItem());
        assertEquals("7", counter());

        // The database opens only after the 100 ms restore has run: the picker still lands there.
        controller.pause().stop().destroy();
        // newProcess closes the database, so this open must load it anew.
        Host.newProcess();
        synchronized (PaheliRoomDatabase.class) {
            controller = Host.start(new Intent(Host.app(), LevelActivity.class));
            picker = controller.get();
            Host.runFor(100);
        }
        Host.await(() -> picker.levelAdapter != null);
        assertEquals(6, picker.viewPager.getCurrentItem());
        assertEquals("7", counter());
        // The saved position is still 6 afterwards, so the restore that ran before any pages
        // existed did not overwrite it.
        assertEquals(6, picker.pageStore.getCurrentLevelPagePosition());
    }

    @Test
    public void lockedLevelToastsAndUnlockedOneOpensPlay() {
        open();
        // On a fresh database level 2 is locked: tapping it shows the locked toast and starts
        // nothing.
        tile(1).performClick();
        assertEquals(picker.getString(R.string.level_locked), Host.toast());
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        tile(0).performClick();
        Intent play = shadowOf(picker).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the level number, counted from 1, in the extra named level.
        assertEquals(1, play.getIntExtra("level", 0));
    }

    @Test
    public void tickClosesThePicker() {
        open();
        // The tick button finishes the picker.
        picker.agreeButton.performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void levelsUnlockedInTheDatabaseShowTheirNumbers() {
        // Every row getByLevel returns for level 2 is unlocked and saved before the picker opens.
        Host.database(dao -> {
            for (LevelEntity riddle : dao.getByLevel(2)) {
                riddle.isLocked = false;
                dao.update(riddle);
            }
        });
        open();
        // Tile 1 now shows 2 and is unlocked, while tile 2, level 3, stays locked.
        assertEquals("2", number(1));
        assertFalse(locked(1));
        assertTrue(locked(2));
    }
}
