// Stand-in for Google Mobile Ads' fallback AdLoader used when building fails (com.google.android.gms.ads).
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** Every load fails with an internal error (code 0), reported on the main looper. */
public class EmptyAdLoader implements AdLoaderDelegate {
    private final EmptyAdLoaderCallback callback;

    public EmptyAdLoader(EmptyAdLoaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(0));
    }
}
