package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX's AppCompatActivity: the screens run on the framework Activity.
 */
public class AppCompatActivity extends Activity {
}
