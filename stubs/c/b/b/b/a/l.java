package c.b.b.b.a;

/**
 * Stand-in for the ads SDK's full-screen content callback: a = dismissed, b = failed to show,
 * c = shown.
 */
public abstract class l {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
