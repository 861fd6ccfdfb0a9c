package app.listeners;

import android.app.Activity;
import android.content.res.Resources;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import valdedex.malay.thai.translator.MyApplication;
import valdedex.malay.thai.translator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequestBuilder;

/**
 * Internal helper to manage AppOpen ad loading and timeout.
 */
public final class AppOpenAdManager {
    public final MyApplication application;
    /**
     * Null until a load succeeds. isAdAvailable treats null as no ad.
     */
    public AppOpenAd appOpenAd = null;

    // Keep track of time when an ad was loaded to ensure we don't show an expired ad
    public long loadTime = 0L;
    /**
     * Set before the request starts, so a second loadAd call returns early while this one is
     * pending.
     */
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    /**
     * Returns whether an ad is loaded and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 h × 3600 s × 1000 ms. With loadTime still 0, a non-null ad counts as
        // expired.
        return appOpenAd != null && (new Date().getTime() - loadTime < 14400000);
    }

    // Request an ad
    public final void loadAd(Activity activity) {
        try {
            boolean available = isAdAvailable();
            // Nothing is requested while a load is pending or a fresh ad is held.
            if (isLoadingAd || available) {
                return;
            }
            isLoadingAd = true;
            AdRequestBuilder requestBuilder = new AdRequestBuilder(23);
            AdRequest request = new AdRequest(requestBuilder);
            Resources resources = application.getResources();
            // App-open ad.
            AppOpenAd.load(activity, resources.getString(R.string.admob_appopen), request,
                    new AppOpenAdLoadCallback(this));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
