// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener (com.google.android.gms.ads.nativead).
package com.google.android.gms.ads.nativead;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
