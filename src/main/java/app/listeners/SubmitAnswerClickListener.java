/*
 * Handles a tap on a syllable key. If any answer box is empty, the key hides itself and its
 * syllable goes into the first empty box. Once every box is filled, the joined syllables are
 * compared with answerText: a match calls onCorrectAnswer, and a mismatch gives error feedback.
 * When no box is empty, the tap only gives error feedback and the key stays visible.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import in.pribetra.paheligame.activity.PlayActivity;
import app.util2.Feedback;

import java.util.ArrayList;

public class SubmitAnswerClickListener implements View.OnClickListener {

    private final PlayActivity playActivity;
    private final TextView keyButton;

    public SubmitAnswerClickListener(PlayActivity playActivity, TextView keyButton) {
        this.playActivity = playActivity;
        this.keyButton = keyButton;
    }

    @Override
    public void onClick(View view) {
        Feedback.vibrate(playActivity.appContext, 30);

        Feedback.playPopSfx(playActivity.appContext);
        boolean isContainsEmpty = false;
        for (TextView textView : playActivity.wordViews) {
            if (textView.getText().toString().isEmpty()) {
                isContainsEmpty = true;
            }
        }
        if (isContainsEmpty) {
            // The tapped view is hidden, while the text placed in the box is read from keyButton.
            view.setVisibility(View.INVISIBLE);
            // Only the leftmost empty box is filled, so a box cleared earlier in the row is
            // refilled before later ones.
            for (int i = 0; i < playActivity.shuffledSyllables.size(); i++) {
                if (playActivity.wordViews[i].getText().toString().isEmpty()) {
                    playActivity.wordViews[i].setText(keyButton.getText());
                    break;
                }
            }

            // check the answer once every box is filled
            ArrayList<String> filled = new ArrayList<>();
            playActivity.enteredAnswer = "";
            // Joins the box texts in order, so boxes "ka", "ma", "la" give "kamala". filled gains
            // one entry per non-empty box, so its size counts the filled boxes.
            for (int i = 0; i < playActivity.answerSyllables.size(); i++) {
                if (!playActivity.wordViews[i].getText().toString().isEmpty()) {
                    playActivity.enteredAnswer = playActivity.enteredAnswer + playActivity.wordViews[i].getText();
                    filled.add(playActivity.enteredAnswer);
                }
            }
            Log.e("length", String.valueOf(filled.size()));
            // The answer is checked only when all answerSyllables.size() boxes are non-empty.
            if (filled.size() == playActivity.answerSyllables.size()) {
                // The comparison with answerText ignores case.
                if (playActivity.enteredAnswer.equalsIgnoreCase(playActivity.answerText)) {
                    playActivity.onCorrectAnswer();
                } else {
                    // A 100 ms vibration marks a wrong answer, against 30 ms for an ordinary tap.
                    Feedback.vibrate(playActivity.appContext, 100);
                    Feedback.playError(playActivity.appContext);
                    for (TextView textView : playActivity.wordViews) {
                        Feedback.animateTextColor(playActivity, textView);
                    }
                }
            }
        } else {
            // With every box full, for example after a wrong answer, further key taps only repeat
            // the error feedback.
            Feedback.playError(playActivity.appContext);
            for (TextView textView : playActivity.wordViews) {
                Feedback.animateTextColor(playActivity, textView);
            }
        }
    }
}
