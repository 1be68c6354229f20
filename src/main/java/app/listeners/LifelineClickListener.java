/*
 * Handles the full-answer lifeline button. After a button sound and a vibration, it compares the
 * coin balance with the 150-coin price. It then shows either the not-enough-coins dialog or a
 * confirm dialog for power-up type 3, with the price passed as text.
 */
package app.listeners;

import android.view.View;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.PlayActivity;
import app.util2.Feedback;

public class LifelineClickListener implements View.OnClickListener {

    private final PlayActivity playActivity;

    public LifelineClickListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(playActivity.appContext);
        Feedback.vibrate(playActivity.appContext, 30);

        // getUserCoins returns a string, so a non-numeric value throws NumberFormatException here.
        if (Integer.parseInt(playActivity.coinManager.getUserCoins()) < 150) {
            PlayActivity.showNotEnoughCoinsDialog(playActivity);
        } else {
            // Type 3 matches the full-answer branch of PowerUpClickListener, which deducts the
            // same 150 coins.
            PlayActivity.showLifelineConfirmDialog(playActivity, 3, playActivity.getString(R.string.lifeline_full_ans_desc), String.valueOf(150));
        }
    }
}
