package b.b.c;

import b.f.c_2;

import java.lang.ref.WeakReference;

/**
 * Stand-in for AppCompatDelegate: only the set of live delegates that AppController reads.
 */
public class j {
    public static final c_2<WeakReference<j>> b_4 = new c_2<>();
}
