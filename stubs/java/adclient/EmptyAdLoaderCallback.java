// Stand-in for Google Mobile Ads' fallback loader listener (com.google.android.gms.ads): logs the failure.
package adclient;

import adlog.AdLogger;

public class EmptyAdLoaderCallback {
    public void onAdFailedToLoad(int code) {
        AdLogger.logDebug("Ad failed to load: " + code);
    }
}
