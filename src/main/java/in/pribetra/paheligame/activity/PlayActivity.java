package in.pribetra.paheligame.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ibm.icu.text.BreakIterator;
import com.ibm.icu.util.ULocale;
import com.thekhaeng.pushdownanim.PushDownAnim;

import app.listeners.AdOrNextQuestionAltListener;
import app.listeners.AdOrNextQuestionListener;
import app.listeners.ClearAnswerClickListener;
import app.listeners.ClearLevelLockRunnable;
import app.listeners.CloseDialogClickListener;
import app.listeners.DialogHomeNavigationListener;
import app.listeners.DialogLevelNavigationListener;
import app.listeners.DismissAndNextQuestionListener;
import app.listeners.DismissOnlyListener;
import app.listeners.HomeNavigationListener;
import app.listeners.InterstitialLoadHandler;
import app.listeners.InterstitialRunnable;
import app.listeners.LevelNavigationListener;
import app.listeners.LevelQueryRunnable;
import app.listeners.LifelineClickListener;
import app.listeners.Lifeline100Listener;
import app.listeners.Lifeline50Listener;
import app.listeners.PlayActivityAdCallback;
import app.listeners.PowerUpClickListener;
import app.listeners.ResetStreakListener;
import app.listeners.ShareClickListener;
import app.listeners.ShowInfoDialogListener;
import app.listeners.SubmitAnswerClickListener;
import app.update.InfoDialog;
import app.util2.Feedback;
import app.util2.PrefsStore;
import app.util2.ToastView;

import app.riddle.db.BarakhadiDao;
import app.riddle.db.Letter;
import app.riddle.db.LevelEntity;
import app.riddle.db.PaheliDaoImpl;

import in.pribetra.paheligame.AppController;
import in.pribetra.paheligame.R;
import in.pribetra.paheligame.database.PaheliRoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The PlayActivity to solving puzzles and riddles.
 *
 * This is the main screen of the app's core gameplay. It displays the current
 * puzzle, provides a virtual keyboard for the user to build an answer,
 * and handles power-ups like hints, rewarded ads, and level progression.
 */
public class PlayActivity extends AppCompatActivity implements OnUserEarnedRewardListener {

    // Class name constant.
    public static final String className = PlayActivity.class.getSimpleName();

    // --- UI Components ---
    public TextView questionText,        // Displays the current riddle/question.
    levelText,            // Shows the current level and riddle number.
    coinsText;            // Displays the user's current coin count.
    public TextView[] wordViews;         // An array of TextViews to show the user's constructed answer.
    public TextView[] keyButtons; // The syllable buttons for the virtual keyboard.

    public ImageView deleteButton,         // Power-up: Removes incorrect letters.
            oneCharButton,        // Power-up: Reveals one correct letter.
            fullAnswerButton,     // Power-up: Reveals the entire answer.
            shareButton,          // Button to share the riddle.
            menuButton;           // Button to show the main info/menu dialog.

    public InterstitialAd interstitialAd;
    public Context appContext;
    // --- State Variables ---
    public static boolean inForeground;
    public PrefsStore coinManager;
    public RewardedAd rewardedAd;

    public int level;                      // The level ID for the current set of riddles.
    public String riddleText,              // The text of the current riddle.
    answerText,                 // The correct answer text from the database.
    rewardCoinsText,            // The amount of coins awarded for the last correct answer.
    enteredAnswer,              // The answer built from the filled boxes.
    lastMessage = "";
    public int riddleIndex = 0;            // The index of the current riddle within the level (0-4).

    public List<String> answerSyllables,   // A list of syllables that make up the correct answer.
            extraSyllables,      // A list of random, incorrect syllables to add to the keyboard.
            shuffledSyllables;   // The combined, shuffled list for the keyboard buttons.

    // Reward types.
    public int REWARD_COINS_TYPE = 1;
    public int REWARD_EXTRA_TYPE = 2;

    // Flags to track which hints have been used for the current answer.
    public boolean isCharHintUsed = false;
    public boolean isDeleteHintUsed = false;
    public boolean isFullAnswerHintUsed = false;

    // A boolean array to track if each of the 5 riddles at this level has been played before.
    // This prevents awarding coins for re-completing an already solved puzzle.
    public boolean[] playedFlags = new boolean[5];

    public int pendingRewardType = 0;

    /** Shows a dialog informing the user they don't have enough coins to use a lifeline. */
    public static void showNotEnoughCoinsDialog(final PlayActivity activity) {
        final Dialog myDialog = new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps do nothing and the dialog closes only through
        // its two buttons.
        myDialog.setCancelable(false);
        myDialog.setContentView(R.layout.dialog_not_enough_coins);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text = myDialog.findViewById(R.id.not_enough_coins_text);
        final ImageView disagree = myDialog.findViewById(R.id.disagree_btn);
        final LinearLayout agree = myDialog.findViewById(R.id.watch_now_btn);

        text.setText(activity.getString(R.string.not_enough_coins_n_watch_a_short_ad_and_earn_coins, 125));
        PushDownAnim.setPushDownAnimTo(new View[]{disagree, agree}).setScale(PushDownAnim.MODE_SCALE, 0.89f);

        disagree.setOnClickListener(new DismissOnlyListener(activity, myDialog));
        agree.setOnClickListener(new AdOrNextQuestionAltListener(activity, myDialog));
        myDialog.show();
    }

    /**
     * Deducts coins from the user's balance when a lifeline is used.
     * coins The number of coins to be deducted.
     */
    public static void deductCoins(PlayActivity activity, int coins) {
        int currentCoins = Integer.parseInt(activity.coinManager.getUserCoins());
        activity.coinManager.setUserCoins(currentCoins - coins);
        activity.coinsText.setText(activity.coinManager.getUserCoins());
    }

    /**
     * Shows a confirmation dialog before using a lifeline, informing the user of the cost.
     */
    public static void showLifelineConfirmDialog(final PlayActivity play, int pos, String title, String coins) {
        final Dialog myDialog = new Dialog(play);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCancelable(false);
        myDialog.setContentView(R.layout.dialog_confirm_lifeline);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text = myDialog.findViewById(R.id.not_enough_coins_text);
        TextView coinsTxt = myDialog.findViewById(R.id.coins);
        final ImageView disagree = myDialog.findViewById(R.id.disagree_btn);
        final ImageView agree = myDialog.findViewById(R.id.agree_btn);

        text.setText(title);
        coinsTxt.setText(coins);

        // Add button animation.
        PushDownAnim.setPushDownAnimTo(new View[]{disagree, agree}).setScale(PushDownAnim.MODE_SCALE, 0.89f);

        // Set listeners for dismissing the dialog or confirming the lifeline usage.
        disagree.setOnClickListener(new CloseDialogClickListener(play, myDialog));
        agree.setOnClickListener(new PowerUpClickListener(play, pos, myDialog));

        myDialog.show();
    }

    /**
     * Loads the current riddle and answer from the database and prepares the UI for the user.
     */
    public void loadLevel() {
        // Read the level data in the background, then build the UI on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Assumes the level has at least five rows, in a stable order, since both
                // riddleIndex (0-4) and the played loop below index into this list.
                final List<LevelEntity> list_db_levels = PaheliRoomDatabase.getDatabase(appContext).getPaheliDao().getByLevel(level);

                // Read all letters of the barakhadi table.
                BarakhadiDao barakhadiDao = PaheliRoomDatabase.getDatabase(appContext).getBarakhadiDao();
                RoomSQLiteQuery barakhadiQuery = RoomSQLiteQuery.acquire("SELECT * FROM barakhadi", 0);
                barakhadiDao.__db.assertNotSuspendingTransaction();
                Cursor barakhadiCursor = DBUtil.query(barakhadiDao.__db, barakhadiQuery, false, null);
                final List<Letter> list_barakhadi;
                try {
                    int indexColumn = CursorUtil.getColumnIndexOrThrow(barakhadiCursor, "index");
                    int aksharColumn = CursorUtil.getColumnIndexOrThrow(barakhadiCursor, "akshar");
                    list_barakhadi = new ArrayList<>(barakhadiCursor.getCount());
                    while (barakhadiCursor.moveToNext()) {
                        Letter letter = new Letter(barakhadiCursor.getString(aksharColumn));
                        barakhadiCursor.getInt(indexColumn);
                        list_barakhadi.add(letter);
                    }
                } finally {
                    barakhadiCursor.close();
                    barakhadiQuery.release();
                }

                // Read whether each riddle of this level was already played.
                for (int i = 0; i < 5; i++) {
                    PaheliDaoImpl paheliDao = (PaheliDaoImpl) PaheliRoomDatabase.getDatabase(appContext).getPaheliDao();
                    int id = list_db_levels.get(i).id;
                    // Any non-zero is_played counts as played, 0 as not played, and a NULL column
                    // or missing row gives null.
                    boolean played = true;
                    RoomSQLiteQuery playedQuery = RoomSQLiteQuery.acquire("SELECT is_played FROM paheliyan WHERE id LIKE ?", 1);
                    playedQuery.bindLong(1, id);
                    paheliDao.__db.assertNotSuspendingTransaction();
                    Cursor playedCursor = DBUtil.query(paheliDao.__db, playedQuery, false, null);
                    Boolean isPlayed;
                    try {
                        if (playedCursor.moveToFirst()) {
                            Integer value;
                            if (playedCursor.isNull(0)) {
                                value = null;
                            } else {
                                value = playedCursor.getInt(0);
                            }
                            if (value != null) {
                                if (value.intValue() == 0) {
                                    played = false;
                                }
                                isPlayed = played;
                            } else {
                                isPlayed = null;
                            }
                        } else {
                            isPlayed = null;
                        }
                    } finally {
                        playedCursor.close();
                        playedQuery.release();
                    }
                    // playedFlags is written here on the worker thread and read on the main thread
                    // in onCorrectAnswer.
                    playedFlags[i] = isPlayed;
                }

                // Views may only be touched on the main thread, so everything from here on runs
                // there, after the database reads have finished.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TESTING3","paheliCounter:"+riddleIndex);
                        // Set the UI with the text for the current riddle.
                        riddleText = list_db_levels.get(riddleIndex).riddle;
                        answerText = list_db_levels.get(riddleIndex).answer;
                        // Trimming keeps leading or trailing whitespace from turning into extra
                        // answer slots.
                        answerText = answerText.trim();
                        questionText.setText(riddleText);

                        // Update the level indicator text (e.g., "Level 3 - 1/5").
                        levelText.setText(getString(R.string.level_text, level, riddleIndex + 1));

                        // --- Dynamic UI Generation ---
                        // Split the answer into the letters shown in the answer boxes.
                        {
                            String value = answerText;
                            ArrayList<String> list = new ArrayList<String>();
                            Locale indicLocale = new Locale("hi","IN");
                            BreakIterator boundary = BreakIterator.getCharacterInstance(ULocale.forLocale(indicLocale));
                            boundary.setText(value);
                            int start = boundary.first();
                            // The first boundary is the start, each later one ends a slice and
                            // starts the next, and -1 ends the loop; every slice becomes one
                            // answer slot.
                            for (int end = boundary.next();end != -1;start = end,end = boundary.next()) { list.add(value.substring(start, end)); }
                            System.out.println(String.valueOf(list));

                            answerSyllables = list;
                        }
                        // Programmatically add TextViews to display the answer slots.
                        int numberOfTextViews = answerSyllables.size();
                        LinearLayout wordLayout = findViewById(R.id.word_layout);
                        // One params object is shared by every slot, so all slots get the same
                        // size and left margin.
                        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.text_view_height_width), getResources().getDimensionPixelSize(R.dimen.text_view_height_width));
                        textViewParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_left_right);
                        final float textViewSize = 25;
                        Typeface typeface_poppins = Typeface.createFromAsset(appContext.getAssets(), "font/poppins_bold.ttf");
                        // Clears the previous riddle's slots before building new ones.
                        wordLayout.removeAllViews();
                        wordViews = new TextView[numberOfTextViews];
                        for (int i = 0; i < numberOfTextViews; i++) {
                            wordViews[i] = new TextView(getApplicationContext());
                            wordViews[i].setText("");
                            // Each slot's id equals its position in wordViews, starting at 0.
                            wordViews[i].setId(i);
                            wordViews[i].setTextColor(Color.parseColor("#5D4037"));
                            wordViews[i].setTextSize(textViewSize);
                            wordViews[i].setGravity(Gravity.CENTER);
                            wordViews[i].setTypeface(typeface_poppins);
                            wordViews[i].setLayoutParams(textViewParams);
                            wordViews[i].setBackgroundResource(R.drawable.word_btn_bg);
                            wordLayout.addView(wordViews[i]);
                            wordViews[i].setOnClickListener(new ClearAnswerClickListener(PlayActivity.this, wordViews[i]));
                        }

                        extraSyllables = new ArrayList<>();

                        // --- Keyboard Setup ---
                        // Populate the keyboard with the correct answer syllables and some random ones.
                        Random rand = new Random();
                        ArrayList<String> randomSyllables = new ArrayList<>();
                        // Fills the keyboard up to its 12 keys: a 4-letter answer gets 12 - 4 = 8
                        // extra letters.
                        for (int i = 0; i < (keyButtons.length - answerSyllables.size()); i++) {
                            // Letters are drawn with replacement, so extras can repeat each other
                            // or repeat letters of the answer. This needs at least one barakhadi
                            // row whenever any extra is drawn.
                            int randomIndex = rand.nextInt(list_barakhadi.size());
                            String randomItem = list_barakhadi.get(randomIndex).value;
                            randomSyllables.add(randomItem);
                        }

                        extraSyllables.addAll(randomSyllables);

                        shuffledSyllables = new ArrayList<>(answerSyllables);
                        shuffledSyllables.addAll(extraSyllables);
                        // Shuffling mixes answer letters among the extras so their position gives
                        // nothing away.
                        Collections.shuffle(shuffledSyllables); // Shuffle them for the user.

                        // Assign text from the shuffled list to the keyboard buttons.
                        for (int i = 0; i < shuffledSyllables.size(); i++) {
                            // Every filled key is made visible again for the new riddle.
                            keyButtons[i].setVisibility(View.VISIBLE);
                            keyButtons[i].setText((shuffledSyllables.get(i)));
                            keyButtons[i].setOnClickListener(new SubmitAnswerClickListener(PlayActivity.this, keyButtons[i]));
                        }

                        // Reactivate power-ups for the new puzzle.
                        oneCharButton.setImageResource(R.drawable.ic_button_single_click);
                        deleteButton.setImageResource(R.drawable.ic_button_delete_click);
                        fullAnswerButton.setImageResource(R.drawable.ic_button_ques_click);

                        // All three power-ups and their hint flags are reset together, because the
                        // reward in onCorrectAnswer depends on which hints were used for this
                        // riddle only.
                        oneCharButton.setEnabled(true);
                        deleteButton.setEnabled(true);
                        fullAnswerButton.setEnabled(true);

                        // Reset hint flags for the new question.
                        isCharHintUsed = false;
                        isDeleteHintUsed = false;
                        isFullAnswerHintUsed = false;

                    }
                });
            }
        }).start();

        // Load the next rewarded ad to be ready when needed.
        loadRewardedAd(PlayActivity.this);

    // Load the interstitial ad.
    String adUnitId = getString(R.string.admob_interstitial_ad_unit_id);
    AdRequest adRequest = new AdRequest.Builder().build();
    InterstitialAd.load(this, adUnitId, adRequest, new InterstitialLoadHandler(this) );
    }

    /**
     * Callback for when the user successfully earns a reward from an ad.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {

        // Only the two known reward types pay out; any other value of pendingRewardType earns
        // nothing.
        if (pendingRewardType == REWARD_COINS_TYPE) {
            addCoins(125);
            Feedback.playCoins(appContext);
            new ToastView(appContext,
                    getString(R.string.you_earned) + "125" + getString(R.string.coins),
                    Toast.LENGTH_LONG,
                    R.style.coins_rewarded).show();

        } else if (pendingRewardType == REWARD_EXTRA_TYPE) {

            // rewardCoinsText holds what the last correct answer earned, so the extra reward
            // repeats that amount; after a replayed riddle it is "0" and adds nothing.
            int extraCoins = Integer.parseInt(rewardCoinsText);

            addCoins(extraCoins);
            Feedback.playCoins(appContext);
            new ToastView(appContext,
                    getString(R.string.you_earned_extra) + rewardCoinsText + getString(R.string.coins),
                    Toast.LENGTH_LONG,
                    R.style.coins_rewarded).show();

        }

    }

    /**
     * Standard Android lifecycle method called on creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // appContext is the activity itself, not the application context, which is why dialogs
        // built from it elsewhere in this class can be shown.
        appContext = PlayActivity.this;

        // Initialize the coin manager to get the user's balance.
        coinManager = new PrefsStore(PlayActivity.this);

        // Get the selected level number from the intent that started this activity.
        level = getIntent().getIntExtra("level", 1);

        // --- UI Initialization ---
        coinsText = findViewById(R.id.user_coins);
        coinsText.setText(coinManager.getUserCoins());

        questionText = findViewById(R.id.textQuestion);
        questionText.setMovementMethod(new ScrollingMovementMethod());
        levelText = findViewById(R.id.levelTV);
        shareButton = findViewById(R.id.shareButton);
        oneCharButton = findViewById(R.id.show_one_char);
        deleteButton = findViewById(R.id.delete_three_chars);
        fullAnswerButton = findViewById(R.id.show_full_answer);
        menuButton = findViewById(R.id.menu_btn);

        // Set listeners for menu and power-up buttons.
        menuButton.setOnClickListener(new ShowInfoDialogListener(PlayActivity.this));

        // 'oneCharButton' is actually the lifeline for revealing one character.
        oneCharButton.setOnClickListener(new Lifeline100Listener(PlayActivity.this));

        // 'deleteButton' is the lifeline for removing incorrect letters.
        deleteButton.setOnClickListener(new Lifeline50Listener(PlayActivity.this));

        // 'fullAnswerButton' is the lifeline for revealing the full answer.
        fullAnswerButton.setOnClickListener(new LifelineClickListener(PlayActivity.this));

        this.getWindow().getDecorView().findViewById(android.R.id.content);

        shareButton.setOnClickListener(new ShareClickListener(PlayActivity.this));

        // Initialize the array of keyboard buttons.
        keyButtons = new TextView[12];
        keyButtons[0] = findViewById(R.id.key1Btn);
        keyButtons[1] = findViewById(R.id.key2Btn);
        keyButtons[2] = findViewById(R.id.key3Btn);
        keyButtons[3] = findViewById(R.id.key4Btn);
        keyButtons[4] = findViewById(R.id.key5Btn);
        keyButtons[5] = findViewById(R.id.key6Btn);
        keyButtons[6] = findViewById(R.id.key7Btn);
        keyButtons[7] = findViewById(R.id.key8Btn);
        keyButtons[8] = findViewById(R.id.key9Btn);
        keyButtons[9] = findViewById(R.id.key10Btn);
        keyButtons[10] = findViewById(R.id.key11Btn);
        keyButtons[11] = findViewById(R.id.key12Btn);

        // Background task for this level.
        new Thread(new LevelQueryRunnable(this)).start();

        // Start the level by loading the first riddle.
        loadLevel();

        // Add animations to the buttons.
        PushDownAnim.setPushDownAnimTo(new View[]{oneCharButton, deleteButton, fullAnswerButton, shareButton, menuButton}).setScale(PushDownAnim.MODE_SCALE, 0.89f);
        for (View v : keyButtons) {
            PushDownAnim.setPushDownAnimTo(v).setScale(PushDownAnim.MODE_SCALE, 0.89f);
        }
    }

    /**
     * Loads a new rewarded interstitial ad from AdMob.
     * context The context used to load the ad.
     */
    public void loadRewardedAd(Context context) {

        String adUnitId = getString(R.string.admob_Rewarded_Interstitial_Ad_release);

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, adUnitId, adRequest, new RewardedAdHandler());
    }

    /** Load callback of the rewarded ad; its ad callback reaches the activity through it. */
    public class RewardedAdHandler extends RewardedAdLoadCallback {
        public final PlayActivity activity = PlayActivity.this;

        @Override
        public void onAdLoaded(RewardedAd loadedAd) {
            rewardedAd = loadedAd;
            Log.e("TESTING3", "onAdLoaded");

            // Inside this callback, this is the load callback object, not the activity.
            rewardedAd.setFullScreenContentCallback(new PlayActivityAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            Log.e("TESTING3", "onAdFailedToLoad");
        }
    }

    /** Awards coins for a correct answer, marks the riddle as played and shows the next dialog. */
    public final void onCorrectAnswer() {
        int rewardCoins = 0;

        // A riddle already played pays 0. Otherwise the payout is 5 after the full-answer hint
        // (whatever else was used), 10 with both the one-letter and delete hints, 30 with delete
        // only, 20 with one letter only, and 40 with no hints.
        if (!playedFlags[riddleIndex]) {
            if (isFullAnswerHintUsed)
                rewardCoins = 5;
            else if (isCharHintUsed && isDeleteHintUsed)
                rewardCoins = 10;
            else if (isDeleteHintUsed)
                rewardCoins = 30;
            else if (isCharHintUsed)
                rewardCoins = 20;
            else rewardCoins = 40;
        }

        // Kept as text for the dialogs below and for the extra reward, which parses it back.
        rewardCoinsText = Integer.toString(rewardCoins);

        // Add the coins to the user's balance.
        addCoins(rewardCoins);

        // Update the database to mark this riddle as played.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LevelEntity> list_db_levels = PaheliRoomDatabase.getDatabase(appContext).getPaheliDao().getByLevel(level);

                // Read the current riddle's row.
                PaheliDaoImpl paheliDao = (PaheliDaoImpl) PaheliRoomDatabase.getDatabase(appContext).getPaheliDao();
                // riddleIndex is not incremented until the UI runnable below, so this still names
                // the riddle just solved.
                int id = list_db_levels.get(riddleIndex).id;
                RoomSQLiteQuery itemQuery = RoomSQLiteQuery.acquire("SELECT * FROM paheliyan WHERE id LIKE ?", 1);
                itemQuery.bindLong(1, id);
                paheliDao.__db.assertNotSuspendingTransaction();
                LevelEntity new_item = null;
                Cursor cursor = DBUtil.query(paheliDao.__db, itemQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int riddleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "riddle");
                    int answerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                    int levelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int lockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_locked");
                    int playedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_played");
                    if (cursor.moveToFirst()) {
                        new_item = new LevelEntity();
                        new_item.id = cursor.getInt(idColumn);
                        new_item.riddle = cursor.getString(riddleColumn);
                        new_item.answer = cursor.getString(answerColumn);
                        new_item.level = cursor.getInt(levelColumn);
                        new_item.isLocked = cursor.getInt(lockedColumn) != 0;
                        new_item.isPlayed = cursor.getInt(playedColumn) != 0;
                    }
                } finally {
                    cursor.close();
                    itemQuery.release();
                }
                // Only the played flag changes; the other columns are written back as read.
                // playedFlags in memory is not changed here.
                new_item.isPlayed = true;
                PaheliRoomDatabase.getDatabase(appContext).getPaheliDao().update(new_item);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Increment the riddle index to move to the next question.
                        riddleIndex++;

                        // riddleIndex 5 means all five riddles of the level are done.
                        if (riddleIndex == 5) {
                            // If all 5 riddles in the level are solved, show the level complete dialog.
                            if (level == 122) {

                                // A Dialog needs an activity context; appContext qualifies because
                                // it was set to this activity in onCreate.
                                final Dialog myDialog = new Dialog(appContext);
                                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                myDialog.setCancelable(false);
                                myDialog.setContentView(R.layout.dialog_game_complete);
                                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                final TextView tv = myDialog.findViewById(R.id.coins);
                                final ImageView agree = myDialog.findViewById(R.id.agree_btn);
                                final ImageView list = myDialog.findViewById(R.id.select_level_btn_list);

                                tv.setText(rewardCoinsText);

                                Feedback.playLevelFinished(appContext);
                                PushDownAnim.setPushDownAnimTo(new View[]{agree, list}).setScale(PushDownAnim.MODE_SCALE, 0.89f);

                                agree.setOnClickListener(new DialogHomeNavigationListener(PlayActivity.this, myDialog));
                                list.setOnClickListener(new DialogLevelNavigationListener(PlayActivity.this, myDialog));

                                myDialog.show();

                                return;
                            }
                            else {

                                final Dialog myDialog = new Dialog(appContext);
                                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                myDialog.setCancelable(false);
                                myDialog.setContentView(R.layout.dialog_level_complete);
                                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                final TextView tv = myDialog.findViewById(R.id.coins);
                                final ImageView agree = myDialog.findViewById(R.id.agree_btn);
                                final ImageView next = myDialog.findViewById(R.id.play_next_btn);
                                final ImageView list = myDialog.findViewById(R.id.select_level_btn_list);

                                tv.setText(rewardCoinsText);

                                // Runs on its own thread for the level just finished, while the
                                // dialog shows.
                                new Thread(new ClearLevelLockRunnable(PlayActivity.this, level)).start();

                                Feedback.playLevelFinished(appContext);
                                PushDownAnim.setPushDownAnimTo(new View[]{agree, next, list}).setScale(PushDownAnim.MODE_SCALE, 0.89f);

                                agree.setOnClickListener(new HomeNavigationListener(PlayActivity.this, myDialog));
                                list.setOnClickListener(new LevelNavigationListener(PlayActivity.this, myDialog));
                                next.setOnClickListener(new ResetStreakListener(PlayActivity.this, myDialog));

                                myDialog.show();

                                // Post a delayed action after the dialog appears.
                                final Handler handler = new Handler(Looper.getMainLooper());
                                // Posted to run one second after the level-complete dialog is
                                // shown.
                                handler.postDelayed(new InterstitialRunnable(PlayActivity.this), 1000);

                                return;
                            }
                        }
                        else {
                            // If not the last riddle, show a dialog with options to skip or watch an ad.
                            final Dialog myDialog = new Dialog(PlayActivity.this);
                            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            myDialog.setCancelable(false);
                            myDialog.setContentView(R.layout.dialog_correct_answer);
                            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            final TextView tv = myDialog.findViewById(R.id.coins);
                            final LinearLayout no = myDialog.findViewById(R.id.skip_btn);
                            final LinearLayout yes = myDialog.findViewById(R.id.watch_now_btn);

                            tv.setText(rewardCoinsText);

                            // Play a "correct" sound effect if enabled in settings.
                            SharedPreferences settings = PlayActivity.this.getSharedPreferences("paheli_quiz", Context.MODE_PRIVATE);
                            settings.edit();
                            // Sound defaults to on when the setting has never been saved.
                            boolean updatedSound = settings.getBoolean("SHOW_SOUND_ONOFF", true);
                            if (updatedSound) {
                                // Any failure creating or starting the sound is caught, so the
                                // dialog is still shown.
                                try {
                                    MediaPlayer mp = MediaPlayer.create(PlayActivity.this, R.raw.right);
                                    if (mp.isPlaying()) {
                                        mp.stop();
                                        mp.release();
                                        mp = MediaPlayer.create(PlayActivity.this, R.raw.right);
                                    }
                                    // Released once it has played.
                                    mp.setOnCompletionListener(MediaPlayer::release);
                                    mp.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            PushDownAnim.setPushDownAnimTo(new View[]{no, yes}).setScale(PushDownAnim.MODE_SCALE, 0.89f);

                            no.setOnClickListener(new DismissAndNextQuestionListener(PlayActivity.this, myDialog));
                            yes.setOnClickListener(new AdOrNextQuestionListener(PlayActivity.this, myDialog));
                            myDialog.show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Defines the behavior when the hardware back button is pressed.
     * In this case, it shows the main info dialog.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; it only opens the info
        // dialog.
        InfoDialog sf = new InfoDialog();
        sf.showMenuDialog(PlayActivity.this);
    }

    /** Marks this activity as no longer in the foreground. */
    @Override
    public void onPause() {
        Log.e("TESTING3", "PLAYPAUSE");
        // Cleared before onStop runs, so the check there sees this screen as no longer in front.
        inForeground=false;
        super.onPause();
    }

    /** Marks this activity as in the foreground and starts the music if it is not playing. */
    @Override
    public void onResume() {
        Log.e("TESTING3","PLAYRESUME");
        inForeground = true;
        // Starts the music only when it is not already playing, so returning from another game
        // screen does not restart it.
        if(!AppController.musicPlayer.isPlaying()) {
            AppController.playMusic();
            Log.e("TESTING3", "MUSIC STARTED");
        }
        super.onResume();
    }

    /** Pauses the music when none of the game screens is in the foreground. */
    @Override
    public void onStop() {
        Log.e("TESTING3","PLAYSTOP");
        Log.e("TESTING3","isPlaying"+AppController.musicPlayer.isPlaying());
        // These static flags are shared by the home, level and play screens. The music pauses only
        // when all three are out of the foreground, so moving between those screens keeps it
        // playing.
        if(AppController.musicPlayer.isPlaying() && (LevelActivity.levelVisible == false) &&
                (HomeActivity.isForeground==false) && (inForeground==false)) {
            AppController.pauseMusic();
            Log.e("TESTING3","MUSIC PAUSED");
        }
        super.onStop();
    }

    /** Adds coins to the user's balance and updates the display. */
    public final void addCoins(int coinsToAdd) {
        // The balance is stored as text, so it is parsed, summed and written back; the display is
        // then refreshed from the stored value.
        coinManager.setUserCoins(Integer.parseInt(coinManager.getUserCoins()) + coinsToAdd);
        coinsText.setText(coinManager.getUserCoins());
    }
}
