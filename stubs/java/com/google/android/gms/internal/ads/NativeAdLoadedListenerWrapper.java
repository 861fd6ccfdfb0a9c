// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (com.google.android.gms.ads).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;

/** Hands each loaded native ad on to the app's listener. */
public class NativeAdLoadedListenerWrapper {
    public final OnNativeAdLoadedListener listener;
    public final int kind;

    public NativeAdLoadedListenerWrapper(OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
