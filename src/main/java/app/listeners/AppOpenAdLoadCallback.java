/*
 * Records how an app-open ad load ended on the shared AppOpenAdManager: a success stores the ad
 * and stamps its load time, and both success and failure clear the manager's isLoadingAd flag.
 */
package app.listeners;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;

/**
 * Keeps the loaded app-open ad and its load time; either outcome ends the load.
 */
public final class AppOpenAdLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        manager.isLoadingAd = false;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The cast throws ClassCastException when the loaded object is not an AppOpenAd, and
        // isLoadingAd then stays set.
        manager.appOpenAd = (AppOpenAd) ad;
        manager.isLoadingAd = false;
        // Wall-clock milliseconds since the epoch, taken from Date.getTime().
        manager.loadTime = new Date().getTime();
    }
}
