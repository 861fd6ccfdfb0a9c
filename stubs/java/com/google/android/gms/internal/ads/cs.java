// Stand-in for Google Mobile Ads' NativeAd.Image (com.google.android.gms.ads.nativead): an icon drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class cs {
    public final Drawable b;

    public cs(Drawable drawable) {
        this.b = drawable;
    }
}
