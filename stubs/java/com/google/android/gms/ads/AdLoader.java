// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads): loads native ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoader {
    /** While set (a test's own call), native loads deliver no ad. */
    public static boolean failLoads;

    public final Context context;
    private final AdLoaderDelegate delegate;

    public AdLoader(Context context, AdLoaderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void loadAd(AdRequest request) {
        delegate.load(request);
    }
}
