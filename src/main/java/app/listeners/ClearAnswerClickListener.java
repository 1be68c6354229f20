package app.listeners;

import android.view.View;
import android.widget.TextView;

import in.pribetra.paheligame.activity.PlayActivity;
import app.util2.Feedback;

/**
 * Empties one answer box and makes one hidden key with the same text visible again, returning
 * the syllable to the keyboard.
 */
public class ClearAnswerClickListener implements View.OnClickListener {

    private final PlayActivity playActivity;
    private final TextView answerView;

    public ClearAnswerClickListener(PlayActivity playActivity, TextView answerView) {
        this.playActivity = playActivity;
        this.answerView = answerView;
    }

    @Override
    public void onClick(View view) {
        Feedback.playPopSfx(playActivity.appContext);
        for (TextView keyButton : playActivity.keyButtons) {
            if (keyButton.getVisibility() == View.INVISIBLE) {
                if (keyButton.getText().toString().equals(answerView.getText().toString())) {
                    keyButton.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        answerView.setText("");
    }
}
