/*
 * Shows the levels as pages in a pager with previous, next and close buttons, and keeps the
 * current page index in PrefsStore so the screen reopens on it. onCreate wires the views, then a
 * delayed task restores the page and attaches a listener that updates the counter, the stored
 * index and the button states. Separately, a background thread reads the unlocked levels from the
 * Room database and hands them to the UI thread, which builds the adapter and sets the page again.
 * The static levelVisible flag, read together with the other screens' flags, decides in onStop
 * whether the shared music is paused.
 */
package in.pribetra.paheligame.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.riddle.db.PaheliDaoImpl;
import app.level.adapters.LevelPagerAdapter;
import app.model.IntValue;
import app.util2.Feedback;
import app.util2.PrefsStore;

import in.pribetra.paheligame.AppController;
import in.pribetra.paheligame.R;
import in.pribetra.paheligame.database.PaheliRoomDatabase;
import in.pribetra.paheligame.utils.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends AppCompatActivity {

    public Context context;
    public ViewPager viewPager;
    public LevelPagerAdapter levelAdapter;

    public ImageView prevButton, agreeButton, nextButton;
    public PrefsStore pageStore;
    public TextView pageNumberText;

    /**
     * True from onResume until onPause; static so onStop here, and possibly other screens, can
     * read it without a reference to this activity.
     */
    public static boolean levelVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        context = this;

        pageStore = new PrefsStore(this);

        viewPager = findViewById(R.id.view_pager);
        prevButton = findViewById(R.id.prev_btn);
        agreeButton = findViewById(R.id.agree_btn);
        nextButton = findViewById(R.id.next_btn);
        pageNumberText = findViewById(R.id.tv_page_number);
        View[] buttons = {prevButton, agreeButton, nextButton};
        // All three buttons shrink to 89% of their size while pressed.
        PushDownAnim.setPushDownAnimTo(buttons).setScale(PushDownAnim.MODE_SCALE, 0.89f);

        // Restores the stored page after a 100 ms delay, and again once the adapter exists. The
        // counter shows it 1-based, so stored position 0 shows "1".
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(pageStore.getCurrentLevelPagePosition(), false);

                pageNumberText.setText(String.valueOf(pageStore.getCurrentLevelPagePosition() + 1));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Built inside the delayed task, so the restore jump just above happens
                        // before it is registered and is not reported to it.
                        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrolled(int position, float offset, int offsetPixels) {
                                // Writes the counter and the stored index on every call during a
                                // scroll, not only once a page settles; index 0 shows "1".
                                pageNumberText.setText(String.valueOf(position + 1));

                                Log.e("TESTING2","position:"+position);

                                // Written straight through pageStore's editor; apply() queues the
                                // disk write without blocking the UI thread.
                                pageStore.editor.putInt("CURRENT_LEVEL_PAGE_POSITION", position);
                                pageStore.editor.apply();

                                // The first page locks the previous button and the last page locks
                                // the next button; with 5 pages, index 4 locks next and index 0
                                // locks previous, while index 2 leaves both enabled.
                                if (pageStore.getCurrentLevelPagePosition() == 0) {
                                    prevButton.setEnabled(false);
                                    prevButton.setImageResource(R.drawable.ic_button_prev_locked);
                                } else {
                                    prevButton.setEnabled(true);
                                    prevButton.setImageResource(R.drawable.ic_button_prev_click);
                                }

                                if (pageStore.getCurrentLevelPagePosition() == levelAdapter.getCount() - 1) {
                                    nextButton.setEnabled(false);
                                    nextButton.setImageResource(R.drawable.ic_button_next_locked);
                                } else {
                                    nextButton.setEnabled(true);
                                    nextButton.setImageResource(R.drawable.ic_button_next_click);
                                }

                            }

                            @Override
                            public void onPageSelected(int page) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        viewPager.addOnPageChangeListener(pageListener);
                    }
                });


            }
        }, 100);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(context);
                Feedback.vibrate(context,30);
                // At index 0 this button is disabled, so it never asks the pager for page -1
                // through a click.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(context);
                Feedback.vibrate(context,30);
                // Only closes this screen; the page index was already saved while scrolling.
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(context);
                Feedback.vibrate(context,30);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        });


        // The query runs off the main thread because Room rejects blocking queries on it unless
        // the builder allows them, and the builder shown does not.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getDatabase also copies the bundled database file on first use; the cast reaches
                // the DAO's __db field so the query can be run by hand.
                PaheliDaoImpl paheliDao = (PaheliDaoImpl) PaheliRoomDatabase.getDatabase(LevelActivity.this).getPaheliDao();
                // Takes no bind arguments; returns each level that has at least one unlocked
                // riddle, once, in ascending order, so unlocked rows at levels 1, 1 and 3 give [1,
                // 3].
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select distinct(level) from paheliyan where is_locked=0 order by level asc;", 0);
                // Room's check that this blocking call is not made inside a suspending
                // transaction.
                paheliDao.__db.assertNotSuspendingTransaction();
                // false leaves the cursor uncopied and null passes no cancellation signal.
                Cursor cursor = DBUtil.query(paheliDao.__db, query, false, null);
                final List<Integer> levels;
                try {
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList<Integer> levelList = new ArrayList<>(cursor.getCount());
                    levels = levelList;
                    while (cursor.moveToNext()) {
                        levelList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                } finally {
                    // Runs even if reading fails, so the cursor is closed and the query object
                    // goes back to Room's pool.
                    cursor.close();
                    query.release();
                }

                // The adapter and buttons are views, so they are only touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Holds IntValue entries 1 through 122, passed to the adapter together
                        // with the unlocked levels.
                        final ArrayList<IntValue> levellist=new ArrayList<>();
                        for(int i=1;i<=122;i++){
                            levellist.add(new IntValue(i));
                        }

                        levelAdapter = new LevelPagerAdapter(context, viewPager, R.layout.levl_grid_layout, R.layout.level_item, levellist, levels);
                        viewPager.setAdapter(levelAdapter);
                        // The restore above is ignored while the pager has no adapter yet.
                        viewPager.setCurrentItem(pageStore.getCurrentLevelPagePosition(), false);

                        // Same button rules as the listener, applied once here because the
                        // listener only reacts to scroll callbacks.
                        if (pageStore.getCurrentLevelPagePosition() == 0) {
                            prevButton.setEnabled(false);
                            prevButton.setImageResource(R.drawable.ic_button_prev_locked);
                        } else {
                            prevButton.setEnabled(true);
                            prevButton.setImageResource(R.drawable.ic_button_prev_click);
                        }

                        if (pageStore.getCurrentLevelPagePosition() == levelAdapter.getCount() - 1) {
                            nextButton.setEnabled(false);
                            nextButton.setImageResource(R.drawable.ic_button_next_locked);
                        } else {
                            nextButton.setEnabled(true);
                            nextButton.setImageResource(R.drawable.ic_button_next_click);
                        }
                    }
                });

            }
        }).start();
    }

    @Override
    public void onPause() {
        Log.e("TESTING2","LEVELPAUSE");
        // Cleared before super so onStop, which follows, sees this screen as hidden.
        levelVisible=false;
        super.onPause();
    }
    @Override
    public void onResume() {
        Log.e("TESTING2","LEVELRESUME");
        levelVisible=true;
        // Starts music only when it is silent, so returning from another screen does not restart a
        // playing track.
        if(!AppController.musicPlayer.isPlaying()){
            AppController.playMusic();
            Log.e("TESTING2","MUSIC STARTED");
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        Log.e("TESTING2","LEVELSTOP");
        Log.e("TESTING2","isPlaying"+AppController.musicPlayer.isPlaying());
        // Pauses only when music is playing and none of the three screens' flags is set; Android
        // stops this screen after the next one resumes, so moving to a screen that sets its flag
        // on resume keeps the music going.
        if(AppController.musicPlayer.isPlaying() && !(levelVisible || HomeActivity.isForeground || PlayActivity.inForeground) ){
            AppController.pauseMusic();
            Log.e("TESTING2","MUSIC PAUSED");
        }
        super.onStop();
    }
}
