/*
 * As a TimerTask, its run method executes on whatever Timer thread schedules it. It starts
 * HomeActivity from the splash activity and then finishes the splash.
 */
package app.listeners;

import android.content.Intent;

import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.SplashActivity;

import java.util.TimerTask;

/**
 * Opens the home screen and closes the splash screen.
 */
public class SplashTimerTask extends TimerTask {
    private final SplashActivity splashActivity;

    public SplashTimerTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity, HomeActivity.class);
        splashActivity.startActivity(intent);
        // Finishing after startActivity takes the splash off the back stack, so Back from home
        // does not return to it.
        splashActivity.finish();
    }
}
