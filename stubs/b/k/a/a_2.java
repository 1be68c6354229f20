package b.k.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stand-in for a fragment transaction: b(fragment, tag) adds, e() commits and returns the
 * back-stack id.
 */
public class a_2 {
    public final FragmentTransaction transaction;

    public a_2(k manager) {
        transaction = manager.manager.beginTransaction();
    }

    public void b(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
    }

    public int e() {
        return transaction.commit();
    }
}
