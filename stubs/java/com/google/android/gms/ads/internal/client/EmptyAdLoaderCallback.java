// Stand-in for Google Mobile Ads' fallback loader listener (com.google.android.gms.ads): logs the failure.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.internal.util.AdLogger;

public class EmptyAdLoaderCallback {
    public void onAdFailedToLoad(int code) {
        AdLogger.logDebug("Ad failed to load: " + code);
    }
}
