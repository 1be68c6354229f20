/*
 * Handles the second lifeline, which costs 50 coins. With fewer coins it opens the
 * not-enough-coins dialog, and otherwise a confirm dialog with lifeline id 2, its description and
 * the price as text.
 */
package app.listeners;

import android.view.View;

import app.util2.Feedback;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.PlayActivity;

public class Lifeline50Listener implements View.OnClickListener {

    public final PlayActivity activity;

    public Lifeline50Listener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);
        int coins = Integer.parseInt(activity.coinManager.getUserCoins());
        // Exactly 50 coins is enough; 49 opens the shortage dialog. A non-numeric balance string
        // makes parseInt throw.
        if (coins<50){
            PlayActivity.showNotEnoughCoinsDialog(activity);
        }else {
            PlayActivity.showLifelineConfirmDialog(activity,2,activity.getString(R.string.lifeline_3_wrong_desc),String.valueOf(50));
        }
    }
}
