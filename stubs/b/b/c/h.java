package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

import b.k.a.k;

/**
 * Stand-in for AppCompatActivity under its obfuscated name; m() is its fragment manager.
 */
public class h extends AppCompatActivity {

    public k m() {
        return new k(getFragmentManager());
    }
}
