// Stand-in for Google Mobile Ads' NativeAd.Image (com.google.android.gms.ads.nativead): an icon drawable.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public final Drawable drawable;

    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
