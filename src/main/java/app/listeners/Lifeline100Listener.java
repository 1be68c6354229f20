/*
 * Handles the first lifeline, which costs 100 coins. With fewer coins it opens the
 * not-enough-coins dialog, and otherwise a confirm dialog with lifeline id 1, its description and
 * the price as text.
 */
package app.listeners;

import android.view.View;

import app.util2.Feedback;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.PlayActivity;

public class Lifeline100Listener implements View.OnClickListener {

    public final PlayActivity activity;

    public Lifeline100Listener(PlayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);
        int coins = Integer.parseInt(activity.coinManager.getUserCoins());
        // Exactly 100 coins is enough; 99 opens the shortage dialog. A non-numeric balance string
        // makes parseInt throw.
        if (coins<100){
            PlayActivity.showNotEnoughCoinsDialog(activity);
        }else {
            PlayActivity.showLifelineConfirmDialog(activity,1, activity.getString(R.string.lifeline_first_desc),String.valueOf(100));
        }
    }
}
