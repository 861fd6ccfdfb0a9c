// Stand-in for Google Mobile Ads' NativeAd.Image (com.google.android.gms.ads.nativead): an icon drawable.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public final Drawable b;

    public NativeAdImage(Drawable drawable) {
        this.b = drawable;
    }
}
