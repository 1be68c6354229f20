/*
 * Drives PlayActivity under Robolectric against the shipped riddle database. Each test seeds coins
 * and played flags through Host and opens a level with the "level" extra. The helpers then tap
 * keys and dialog buttons as a player would. Results are read back from PrefsStore coins, DAO rows
 * and the activity's own fields. The tests treat the riddle, its boxes and every dialog as
 * arriving later, so each step waits through Host.await on visible state and must not act before
 * that wait returns.
 */
package in.pribetra.paheligame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.riddle.db.LevelEntity;
import app.util2.PrefsStore;

import com.google.android.gms.ads.FullScreenAd;

import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.LevelActivity;
import in.pribetra.paheligame.activity.PlayActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The play screen as the level picker opens it, on the shipped riddle database. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayTest {
    /**
     * Kept so a test can drive the lifecycle itself, as levelResumesAtItsFirstUnplayedRiddle does
     * when it destroys the first activity before opening a second.
     */
    private ActivityController<PlayActivity> controller;
    private PlayActivity play;

    /** The picker is reached from Home, whose first launch grants 200 coins. */
    @Before
    public void setUp() {
        Host.newProcess();
        // Every test counts from 200 coins, so the sums below start here: 240 after one unhinted
        // riddle, 100 after the letter hint.
        new PrefsStore(Host.app()).setUserCoins(200);
    }

    /**
     * Sets isPlayed on the first count riddles of a level, in the order getByLevel returns them. A
     * count above the level's five makes subList throw. The level then opens on the first riddle
     * left unplayed.
     */
    private static void markPlayed(int level, int count) {
        Host.database(dao -> {
            for (LevelEntity riddle : dao.getByLevel(level).subList(0, count)) {
                riddle.isPlayed = true;
                dao.update(riddle);
            }
        });
    }

    /**
     * A lambda cannot assign a local, so the rows are carried out through an AtomicReference. They
     * are read fresh on each call, so a test sees flags the activity has written since.
     */
    private static List<LevelEntity> riddles(int level) {
        AtomicReference<List<LevelEntity>> found = new AtomicReference<>();
        Host.database(dao -> found.set(dao.getByLevel(level)));
        return found.get();
    }

    /**
     * Starts PlayActivity with the level as its "level" extra and keeps the controller and
     * activity for the test. It returns only once the first riddle shown is ready.
     */
    private void open(int level) {
        Host.database(dao -> dao.getByLevel(level));
        controller = Host.start(new Intent(Host.app(), PlayActivity.class).putExtra("level", level));
        play = controller.get();
        awaitRiddle();
    }

    /**
     * Holds until the boxes and the answer exist and the level text ends in the riddle's position
     * out of five. For example, riddleIndex 2 must show "3/5". The suffix check keeps a test from
     * acting on the previous riddle's header.
     */
    private void awaitRiddle() {
        Host.await(() -> play.wordViews != null && play.answerText != null
                && play.levelText.getText().toString().endsWith((play.riddleIndex + 1) + "/5"));
    }

    /** Loads the riddle at riddleIndex again and waits for its new boxes, not the ones still shown. */
    private void reload() {
        // awaitRiddle checks wordViews and the header against riddleIndex, so it can pass again
        // only once loadLevel has filled wordViews anew.
        play.wordViews = null;
        play.loadLevel();
        awaitRiddle();
    }

    /**
     * Only the latest dialog is examined, and it is recognised by a view it holds. Both the reward
     * dialog and the hint confirmation hold R.id.coins, so waiting on that id assumes no
     * confirmation is showing.
     */
    private Dialog awaitDialog(int id) {
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Only visible keys count. A key hides once it is typed or removed by a hint, so asking twice
     * for a letter that occurs once fails with AssertionError. Where two visible keys share a
     * letter, the first in keyButtons wins.
     */
    private TextView key(String letter) {
        for (TextView key : play.keyButtons) {
            if (key.getVisibility() == View.VISIBLE && key.getText().toString().equals(letter)) {
                return key;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    /**
     * Clicks in list order, so a list in the wrong order fills the boxes with a wrong answer,
     * which keysFillBoxesAndWrongAnswersAreRefused relies on.
     */
    private void type(List<String> letters) {
        for (String letter : letters) {
            key(letter).performClick();
        }
    }

    /**
     * Types the answer as the activity split it, not as read from the database, and hands back the
     * dialog that shows the coin reward.
     */
    private Dialog solve() {
        type(play.answerSyllables);
        return awaitDialog(R.id.coins);
    }

    private int coins() {
        // getUserCoins gives the balance as a string; a non-numeric value fails here with
        // NumberFormatException.
        return Integer.parseInt(new PrefsStore(play).getUserCoins());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void levelOpensOnItsRiddleWithBoxesAndKeys() {
        // Level 1 opens on its first riddle, with the header reading 1 of 5.
        open(1);
        assertEquals(riddles(1).get(0).riddle, play.questionText.getText().toString());
        assertEquals(play.getString(R.string.level_text, 1, 1), play.levelText.getText().toString());
        // The first answer आम splits into the two syllables आ and म, giving two boxes, shuffled
        // among twelve keys that all start visible.
        assertEquals(Arrays.asList("आ", "म"), play.answerSyllables);
        assertEquals(2, play.wordViews.length);
        assertEquals(12, play.shuffledSyllables.size());
        for (TextView key : play.keyButtons) {
            assertEquals(View.VISIBLE, key.getVisibility());
        }
        // Both answer letters must sit on a visible key; key throws if either is missing.
        key("आ");
        key("म");
        // The whole riddle shows on the default 320x470dp screen, above the keys.
        TextView card = play.questionText;
        // NATIVE graphics mode gives the text a real layout height, so this compares the card
        // against the lines it must fit.
        assertTrue(card.getHeight() >= card.getLayout().getHeight() + card.getPaddingTop() + card.getPaddingBottom());
    }

    @Test
    public void keysFillBoxesAndWrongAnswersAreRefused() {
        open(1);
        TextView first = key("आ");
        // A tap puts the letter into the first empty box and hides its key; tapping the box
        // empties it and shows the key again.
        first.performClick();
        assertEquals("आ", play.wordViews[0].getText().toString());
        assertEquals(View.INVISIBLE, first.getVisibility());
        play.wordViews[0].performClick();
        assertEquals("", play.wordViews[0].getText().toString());
        assertEquals(View.VISIBLE, first.getVisibility());

        // With the boxes empty again, म then आ fills them with the answer reversed. The activity
        // vibrates for 100 ms, pays nothing and shows no dialog.
        type(Arrays.asList("म", "आ"));
        assertEquals(100, shadowOf(app.util2.Feedback.vibrator).getMilliseconds());
        assertEquals(200, coins());
        assertNull(ShadowDialog.getLatestDialog());
        // The loop keeps the last visible key; ten of the twelve are still visible. With both
        // boxes full, tapping it must neither hide it nor change the boxes.
        TextView spare = null;
        for (TextView key : play.keyButtons) {
            if (key.getVisibility() == View.VISIBLE) {
                spare = key;
            }
        }
        spare.performClick();
        assertEquals(View.VISIBLE, spare.getVisibility());
        assertEquals("म", play.wordViews[0].getText().toString());
    }

    @Test
    public void rightAnswerPaysMarksPlayedAndOffersTheSameAgain() {
        open(1);
        // 200 + 40 for an unhinted riddle gives 240, and the row is marked played.
        Dialog dialog = solve();
        assertEquals("40", Host.text(dialog, R.id.coins));
        assertEquals(240, coins());
        assertTrue(riddles(1).get(0).isPlayed);

        // Watching the ad moves on to riddle 2 and, once the ad's length has run, pays the 40
        // again: 280.
        dialog.findViewById(R.id.watch_now_btn).performClick();
        awaitRiddle();
        assertEquals(play.getString(R.string.level_text, 1, 2), play.levelText.getText().toString());
        Host.runFor(FullScreenAd.AD_LENGTH_MS);
        assertEquals(280, coins());

        // Skipping the ad after riddle 2 moves on to riddle 3 with only that riddle's own 40: 320.
        solve().findViewById(R.id.skip_btn).performClick();
        awaitRiddle();
        assertEquals(play.getString(R.string.level_text, 1, 3), play.levelText.getText().toString());
        assertEquals(320, coins());
    }

    @Test
    public void hintsCostCoinsAndDoTheirWork() {
        open(1);
        // The letter hint costs 100. Once confirmed, 200 drops to 100, the first box gets आ, and
        // the button stays disabled with its locked image.
        play.oneCharButton.performClick();
        Dialog confirm = awaitDialog(R.id.agree_btn);
        assertEquals(play.getString(R.string.lifeline_first_desc), Host.text(confirm, R.id.not_enough_coins_text));
        assertEquals("100", Host.text(confirm, R.id.coins));
        confirm.findViewById(R.id.agree_btn).performClick();
        assertEquals(100, coins());
        assertEquals("आ", play.wordViews[0].getText().toString());
        assertFalse(play.oneCharButton.isEnabled());
        assertEquals(R.drawable.ic_button_single_locked, Host.image(play.oneCharButton));

        // The delete hint costs 50. Declining closes the confirmation and keeps 100; agreeing
        // leaves 50.
        play.deleteButton.performClick();
        confirm = awaitDialog(R.id.agree_btn);
        assertEquals("50", Host.text(confirm, R.id.coins));
        confirm.findViewById(R.id.disagree_btn).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(100, coins());
        play.deleteButton.performClick();
        awaitDialog(R.id.agree_btn).findViewById(R.id.agree_btn).performClick();
        assertEquals(50, coins());
        // Four keys end hidden: the आ key used by the letter hint plus the extras the delete hint
        // removed. No hidden key may be म, the letter still to type.
        int hidden = 0;
        for (TextView key : play.keyButtons) {
            if (key.getVisibility() != View.VISIBLE) {
                hidden++;
                assertTrue(play.extraSyllables.contains(key.getText().toString()) || key.getText().toString().equals("आ"));
            }
        }
        assertEquals(4, hidden);

        // With 50 coins the full answer cannot be bought, so the short-coins dialog offers 125 for
        // watching an ad: 50 + 125 = 175.
        play.fullAnswerButton.performClick();
        Dialog poor = awaitDialog(R.id.watch_now_btn);
        assertTrue(Host.text(poor, R.id.not_enough_coins_text).contains("125"));
        poor.findViewById(R.id.watch_now_btn).performClick();
        Host.runFor(FullScreenAd.AD_LENGTH_MS);
        assertEquals(175, coins());

        // The full answer costs 150, leaving 25, and fills the last box with म. The reward dialog
        // that follows pays 5, the rate with all three hints used, for a total of 30.
        play.fullAnswerButton.performClick();
        awaitDialog(R.id.agree_btn).findViewById(R.id.agree_btn).performClick();
        assertEquals(25, coins());
        assertEquals("म", play.wordViews[1].getText().toString());
        Host.runFor(500);
        assertEquals("5", Host.text(awaitDialog(R.id.skip_btn), R.id.coins));
        assertEquals(30, coins());
    }

    /** An extra that repeats an answer letter keeps its key, so the answer can still be typed. */
    @Test
    public void deleteHintLeavesEveryAnswerLetter() {
        open(1);
        // One key outside the answer is relabelled with the first answer letter and made the only
        // extra. The delete hint's list therefore holds a letter the answer needs.
        String letter = play.answerSyllables.get(0);
        for (TextView key : play.keyButtons) {
            if (!play.answerSyllables.contains(key.getText().toString())) {
                key.setText(letter);
                break;
            }
        }
        play.extraSyllables = Arrays.asList(letter);
        // After 50 is paid (200 to 150), solve must still find a visible key for each answer
        // letter, or key throws.
        play.deleteButton.performClick();
        awaitDialog(R.id.agree_btn).findViewById(R.id.agree_btn).performClick();
        assertEquals(150, coins());
        solve();
    }

    @Test
    public void fifthAnswerCompletesTheLevel() {
        // With four riddles played, the level opens on the fifth, at index 4.
        markPlayed(1, 4);
        open(1);
        assertEquals(4, play.riddleIndex);
        // The last riddle's dialog offers play_next_btn and still pays 40. Level 2's first riddle
        // is unlocked, possibly after the dialog shows, hence the wait.
        Dialog done = solve();
        assertTrue(done.findViewById(R.id.play_next_btn) != null);
        assertEquals("40", Host.text(done, R.id.coins));
        Host.await(() -> !riddles(2).get(0).isLocked);
        // Music is expected to play as the dialog opens, to stop within a second, and to play
        // again once the ad's length has run and interstitialAd is cleared.
        assertTrue(AppController.musicPlayer.isPlaying());
        Host.runFor(1000);
        assertFalse(AppController.musicPlayer.isPlaying());
        Host.runFor(FullScreenAd.AD_LENGTH_MS);
        assertNull(play.interstitialAd);
        assertTrue(AppController.musicPlayer.isPlaying());

        // Play next opens level 2 at its first riddle.
        done.findViewById(R.id.play_next_btn).performClick();
        awaitRiddle();
        assertEquals(play.getString(R.string.level_text, 2, 1), play.levelText.getText().toString());
        assertEquals(riddles(2).get(0).riddle, play.questionText.getText().toString());
    }

    @Test
    public void levelCompleteDialogLeadsHomeAndToLevels() {
        markPlayed(1, 4);
        open(1);
        // From the level-complete dialog, agree_btn goes to HomeActivity.
        solve().findViewById(R.id.agree_btn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        // The riddle index is forced back to 4 and reloaded, so solving shows the level-complete
        // dialog again, this time to test select_level_btn_list.
        markPlayed(1, 4);
        play.riddleIndex = 4;
        reload();
        solve().findViewById(R.id.select_level_btn_list).performClick();
        assertEquals(LevelActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastRiddleOfTheGameEndsIt() {
        // Level 122 is the last; its fifth answer gives a dialog without play_next_btn.
        markPlayed(122, 4);
        open(122);
        Dialog end = solve();
        assertNull(end.findViewById(R.id.play_next_btn));
        end.findViewById(R.id.agree_btn).performClick();
        Intent home = shadowOf(play).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking checks that CLEAR_TOP is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        end.findViewById(R.id.select_level_btn_list).performClick();
        assertEquals(LevelActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuAndBackOpenTheGameMenu() {
        open(1);
        // The menu first shows music on, with the hover image. A tap turns it off, stops the music
        // and saves the setting.
        play.menuButton.performClick();
        Dialog menu = awaitDialog(R.id.levels_btn);
        ImageView music = menu.findViewById(R.id.music_btn);
        assertEquals(R.drawable.ic_button_music_hover, Host.image(music));
        music.performClick();
        assertEquals(R.drawable.ic_button_music_locked, Host.image(music));
        assertFalse(AppController.musicPlayer.isPlaying());
        assertFalse(new PrefsStore(play).isShowMusicOnOff());
        // Sound and vibration toggle the same way, each to its locked image.
        menu.findViewById(R.id.sound_btn).performClick();
        menu.findViewById(R.id.vibration_btn).performClick();
        assertEquals(R.drawable.ic_button_sound_locked, Host.image(menu.findViewById(R.id.sound_btn)));
        assertEquals(R.drawable.ic_button_vib_locked, Host.image(menu.findViewById(R.id.vibration_btn)));
        // Home starts HomeActivity and closes the menu.
        menu.findViewById(R.id.home_btn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isShowing());

        // Back opens the menu rather than leaving, and the music image reflects the saved off
        // setting.
        play.onBackPressed();
        menu = awaitDialog(R.id.levels_btn);
        assertEquals(R.drawable.ic_button_music_locked, Host.image(menu.findViewById(R.id.music_btn)));
        menu.findViewById(R.id.levels_btn).performClick();
        assertEquals(LevelActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        play.onBackPressed();
        menu = awaitDialog(R.id.levels_btn);
        // Closing the menu leaves the activity running, so back did not finish it.
        menu.findViewById(R.id.close_btn).performClick();
        assertFalse(menu.isShowing());
        assertFalse(play.isFinishing());
    }

    @Test
    public void shareSendsTheRiddleWithStoreLink() {
        open(1);
        play.shareButton.performClick();
        // The share tap starts a chooser whose EXTRA_INTENT is the ACTION_SEND. Its text is
        // share_text1, the riddle and share_text2, ending on a new line with the store page for
        // HomeActivity.packageName.
        Intent chooser = shadowOf(play).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(play.getString(R.string.share_text1) + play.riddleText + play.getString(R.string.share_text2)));
        assertTrue(text.endsWith("\nhttps://play.google.com/store/apps/details?id=" + HomeActivity.packageName));
    }

    @Test
    public void rewardsFollowTheHintsUsedAndReplaysPayNothing() {
        open(1);
        // Each row sets the letter, delete and full-answer flags. The pay is 40 for none, 30 for
        // delete only, 20 for letter only, 10 for letter and delete, and 5 for all three. Summed:
        // 200 + 40 + 30 + 20 + 10 + 5 = 305.
        boolean[][] hints = {{false, false, false}, {false, true, false}, {true, false, false}, {true, true, false}, {true, true, true}};
        String[] paid = {"40", "30", "20", "10", "5"};
        for (int i = 0; i < 5; i++) {
            play.isCharHintUsed = hints[i][0];
            play.isDeleteHintUsed = hints[i][1];
            play.isFullAnswerHintUsed = hints[i][2];
            // Called directly rather than through typing, so no key taps are involved in the
            // payout.
            play.onCorrectAnswer();
            Dialog dialog = awaitDialog(R.id.coins);
            assertEquals(paid[i], Host.text(dialog, R.id.coins));
            dialog.dismiss();
            if (i < 4) {
                // The next round needs its riddle loaded afresh, and reload waits for it.
                reload();
            }
        }
        assertEquals(305, coins());
        // Back on riddle 0, which is already played and paid, the dialog shows 0.
        play.riddleIndex = 0;
        reload();
        play.onCorrectAnswer();
        assertEquals("0", Host.text(awaitDialog(R.id.coins), R.id.coins));
    }

    @Test
    public void answersSplitIntoGraphemeClusters() {
        // The first riddle's answer becomes कुत्ता, with spaces around it.
        Host.database(dao -> {
            LevelEntity riddle = dao.getByLevel(1).get(0);
            riddle.answer = " कुत्ता ";
            dao.update(riddle);
        });
        open(1);
        // The spaces are dropped and the word splits into two clusters, कु and त्ता, each a single
        // box. Solving still pays 40.
        assertEquals(Arrays.asList("कु", "त्ता"), play.answerSyllables);
        assertEquals(2, play.wordViews.length);
        solve();
        assertEquals(240, coins());
    }

    @Test
    public void levelResumesAtItsFirstUnplayedRiddle() {
        // With two riddles played, the level opens on index 2, the third.
        markPlayed(1, 2);
        open(1);
        assertEquals(2, play.riddleIndex);
        assertEquals(riddles(1).get(2).riddle, play.questionText.getText().toString());
        // The first activity is torn down before a second one is opened.
        controller.pause().stop().destroy();

        // With all five played, the level starts over at its first riddle.
        markPlayed(1, 5);
        open(1);
        assertEquals(0, play.riddleIndex);
        assertEquals(play.getString(R.string.level_text, 1, 1), play.levelText.getText().toString());
    }
}
