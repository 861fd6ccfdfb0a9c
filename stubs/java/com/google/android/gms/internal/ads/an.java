// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (com.google.android.gms.ads).
package com.google.android.gms.internal.ads;

/** Hands each loaded native ad on to the app's listener. */
public class an {
    public final d4.b_2 listener;
    public final int kind;

    public an(d4.b_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void a(ds nativeAd) {
        listener.r(nativeAd);
    }
}
