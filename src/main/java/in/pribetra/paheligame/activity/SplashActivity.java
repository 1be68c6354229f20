package in.pribetra.paheligame.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashTimerTask;

import in.pribetra.paheligame.R;

import java.util.Timer;

public class SplashActivity extends AppCompatActivity {

    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SplashTimerTask timerTask = new SplashTimerTask(this);
        timer = new Timer();
        // Runs the task once after 1500 ms, on the Timer's own background thread rather than the
        // UI thread.
        timer.schedule(timerTask, 1500);
    }

    @Override
    public void onDestroy() {
        // Ends the timer's thread, and the task if the screen is left before it runs.
        timer.cancel();
        super.onDestroy();
    }
}
