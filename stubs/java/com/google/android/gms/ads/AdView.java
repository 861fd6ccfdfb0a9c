// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads): the banner view.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
