package com.google.android.gms.ads;

/**
 * The ads stand-in's full-screen callback under its real names.
 */
public abstract class FullScreenContentCallback extends c.b.b.b.a.l {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    @Override
    public final void a() {
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void b(c.b.b.b.a.a_2 adError) {
        onAdFailedToShowFullScreenContent((AdError) adError);
    }

    @Override
    public final void c() {
        onAdShowedFullScreenContent();
    }
}
