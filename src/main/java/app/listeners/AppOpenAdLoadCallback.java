package app.listeners;

import com.google.android.gms.internal.ads.rf;

import java.util.Date;

/**
 * Keeps the loaded app-open ad and its load time; either outcome ends the load.
 */
public final class AppOpenAdLoadCallback extends s3.a_2 {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void A(q3.l_2 loadError) {
        manager.isLoadingAd = false;
    }

    @Override
    public final void B(Object ad) {
        manager.appOpenAd = (rf) ad;
        manager.isLoadingAd = false;
        manager.loadTime = new Date().getTime();
    }
}
