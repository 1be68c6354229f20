/*
 * Wraps PlayActivity.onCorrectAnswer so it can be posted; PowerUpClickListener posts it 500 ms
 * after filling the full answer.
 */
package app.listeners;

import in.pribetra.paheligame.activity.PlayActivity;

public class PlayRefreshRunnable implements Runnable {

    private final PlayActivity playActivity;

    public PlayRefreshRunnable(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void run() {
        playActivity.onCorrectAnswer();
    }
}
