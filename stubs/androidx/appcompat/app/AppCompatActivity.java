package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for AndroidX's AppCompatActivity: the screens run on the framework Activity, and its
 * support fragment manager hands on the framework one.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // Wraps the framework manager anew on each call, unlike AndroidX, which keeps one support
        // manager.
        return new FragmentManager(getFragmentManager());
    }
}
