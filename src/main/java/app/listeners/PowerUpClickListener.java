/*
 * Applies a confirmed power-up to the current riddle and then dismisses its dialog. Type 1 fills
 * the first answer box with the first syllable, type 2 hides up to three keys that are not in the
 * answer, and type 3 fills every box. Each type marks its hint used, disables its button, swaps in
 * the locked image and deducts its price: 100, 50 or 150. All three work on PlayActivity's
 * keyButtons, wordViews and answerSyllables, where a hidden key stands for a syllable placed in a
 * box. Any other type only gives feedback and dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.PlayActivity;
import app.util2.Feedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PowerUpClickListener implements View.OnClickListener {

    private final PlayActivity playActivity;
    private final int powerUpType;
    private final Dialog dialog;

    public PowerUpClickListener(PlayActivity playActivity, int powerUpType, Dialog dialog) {
        this.playActivity = playActivity;
        this.powerUpType = powerUpType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(playActivity.appContext);
        Feedback.vibrate(playActivity.appContext, 30);

        //1 char hint
        if (powerUpType == 1) {
            playActivity.isCharHintUsed = true;
            playActivity.oneCharButton.setEnabled(false);
            playActivity.oneCharButton.setImageResource(R.drawable.ic_button_single_locked);
            PlayActivity.deductCoins(playActivity, 100);

            // If the first box already holds a syllable the player placed, the matching hidden key
            // is shown again first, so that syllable goes back to the keyboard before the box is
            // overwritten.
            if (!TextUtils.isEmpty(playActivity.wordViews[0].getText().toString())) {
                for (int j = 0; j < playActivity.keyButtons.length; j++) {
                    if (playActivity.keyButtons[j].getText().equals(playActivity.wordViews[0].getText().toString())) {
                        playActivity.keyButtons[j].setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            playActivity.wordViews[0].setText(playActivity.answerSyllables.get(0));
            // Removing the click listener stops the player from clearing the revealed syllable.
            playActivity.wordViews[0].setOnClickListener(null);

            for (int j = 0; j < playActivity.keyButtons.length; j++) {
                // Hides the first key carrying the revealed syllable, as if the player had typed
                // it. With a one-box answer this completes the riddle, but only when such a key is
                // found.
                if (playActivity.keyButtons[j].getText().equals(playActivity.answerSyllables.get(0))) {
                    playActivity.keyButtons[j].setVisibility(View.INVISIBLE);
                    //If puzzle solved automatically on first box of answer
                    if (playActivity.wordViews.length == 1) {
                        playActivity.onCorrectAnswer();
                    }
                    break;
                }
            }
        } else if (powerUpType == 3) {
            playActivity.isFullAnswerHintUsed = true;
            playActivity.fullAnswerButton.setEnabled(false);
            playActivity.fullAnswerButton.setImageResource(R.drawable.ic_button_ques_locked);
            PlayActivity.deductCoins(playActivity, 150);

            //FOR FULL ANSWER
            for (int i = 0; i < playActivity.keyButtons.length; i++) {
                playActivity.keyButtons[i].setVisibility(View.VISIBLE);

                for (int j = 0; j < playActivity.wordViews.length; j++) {
                    if (playActivity.keyButtons[i].getText().toString().equals(playActivity.answerSyllables.get(j))) {
                        playActivity.wordViews[j].setText(playActivity.keyButtons[i].getText());
                        playActivity.keyButtons[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Runs onCorrectAnswer 500 ms later on the main thread, so the filled boxes are on
            // screen for half a second first.
            new Handler(Looper.getMainLooper()).postDelayed(new PlayRefreshRunnable(playActivity), 500);
        } else if (powerUpType == 2) {
            playActivity.isDeleteHintUsed = true;
            playActivity.deleteButton.setEnabled(false);
            playActivity.deleteButton.setImageResource(R.drawable.ic_button_delete_locked);
            PlayActivity.deductCoins(playActivity, 50);

            // hide up to three keys that are not part of the answer, in random order
            List<Integer> random = new ArrayList<>();
            for (int i = 0; i < playActivity.keyButtons.length; i++) {
                random.add(i);
            }
            // Shuffling the key indices makes the choice of hidden decoys random.
            Collections.shuffle(random);

            Integer[] keyOrder = random.toArray(new Integer[random.size()]);
            for (Integer i : keyOrder) {
                Log.e("Array hai ye to", String.valueOf(keyOrder[i]));
            }

            int position = 0;
            int hiddenKeys = 0;

            // Walks the shuffled indices until three non-answer keys are hidden or the keys run
            // out. With 8 keys of which 4 are answer syllables, exactly three of the other four
            // are hidden. With fewer than three decoys, all of them are hidden.
            while (position < playActivity.keyButtons.length && hiddenKeys != 3) {
                if (!playActivity.answerSyllables.contains(playActivity.keyButtons[keyOrder[position]].getText().toString())) {
                    playActivity.keyButtons[keyOrder[position]].setVisibility(View.INVISIBLE);
                    // A decoy may already sit in an answer box, so every box holding its text is
                    // emptied.
                    for (int j = 0; j < playActivity.wordViews.length; j++) {
                        if (playActivity.wordViews[j].getText().toString().equals(playActivity.keyButtons[keyOrder[position]].getText().toString())) {
                            playActivity.wordViews[j].setText("");
                        }
                    }
                    hiddenKeys += 1;
                    Log.e("ye hua hai gayab", playActivity.keyButtons[keyOrder[position]].getText().toString());

                }
                position += 1;
            }
        }
        // Reached for every power-up type, so the dialog always closes.
        dialog.dismiss();
    }
}
