/*
 * Creates and loads an adaptive banner ad for one of two slots in the main activity, chosen by
 * bannerType: 0 builds the top banner, any other value builds the bottom one. Each run makes a new
 * AdView, makes it the only child of the slot's container, sizes it to the container width in
 * density-independent pixels, and loads a request. That request carries a collapsible extra only
 * when a remote config value asks for it. Any throwable is rethrown unchanged through the generic
 * rethrow helper.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;

import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequestBuilder;

/**
 * Runnable loader for creating/attaching and loading adaptive banner ads.
 */
public final class BannerLoader implements Runnable {
    /**
     * Selects the slot in run: 0 is the top banner, every other value the bottom banner.
     */
    public final int bannerType;
    public final MainActivity activity;

    public BannerLoader(MainActivity activity, int bannerType) {
        this.bannerType = bannerType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            switch (bannerType) {
                case 0: // top banner
                    // Each run replaces the activity's view field with a fresh AdView, so the
                    // previous view is no longer referenced from the activity.
                    activity.topAdView = new AdView(activity);
                    activity.topAdView.setAdUnitId(
                            activity.getResources().getString(R.string.ads_top_bannerid));
                    // Clearing first keeps the container holding only the new view, even when run
                    // is called again for the same slot.
                    activity.topAdContainer.removeAllViews();
                    activity.topAdContainer.addView(activity.topAdView);

                    AdSize topAdSize;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                        Rect bounds = windowMetrics.getBounds();
                        float adWidthPixels = activity.topAdContainer.getWidth();
                        // getWidth returns 0 before the container is laid out, so the window width
                        // is used instead.
                        if (adWidthPixels == 0) {
                            adWidthPixels = bounds.width();
                        }
                        // Converts pixels to dp with truncation: a 1080-pixel width at density
                        // 2.75 gives 392.7, which the cast turns into 392.
                        int adWidth = (int) (adWidthPixels / activity.getResources()
                                .getDisplayMetrics().density);
                        topAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                    } else {
                        // Before API 30 the width and density come from the default display's
                        // metrics instead of the window metrics.
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float adWidthPixels = activity.topAdContainer.getWidth();
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }
                        topAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                                (int) (adWidthPixels / density));
                    }

                    activity.topAdView.setAdSize(topAdSize);
                    AdRequest refreshAdRequest;
                    // The request gets the collapsible extra set to top only when the remote
                    // config value equals come, ignoring case; any other value gives a plain
                    // request.
                    if (activity.remoteConfig.getString("app_topbanner_tapdown_tag")
                            .equalsIgnoreCase("come")) {
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", "top");
                        AdRequestBuilder topRequestBuilder = new AdRequestBuilder(23);
                        topRequestBuilder.putExtras(extras);
                        refreshAdRequest = new AdRequest(topRequestBuilder);
                    } else {
                        AdRequestBuilder topRequestBuilder = new AdRequestBuilder(23);
                        refreshAdRequest = new AdRequest(topRequestBuilder);
                    }
                    activity.topAdView.loadAd(refreshAdRequest);
                    return;
                // Reached for any bannerType other than 0; it mirrors the top case with the bottom
                // container, ad unit and remote config key.
                default:  // bottom banner
                    activity.bottomAdView = new AdView(activity);
                    activity.bottomAdView.setAdUnitId(
                            activity.getResources().getString(R.string.ads_bannerid));
                    activity.bottomAdContainer.removeAllViews();
                    activity.bottomAdContainer.addView(activity.bottomAdView);

                    AdSize bottomAdSize;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                        Rect bounds = windowMetrics.getBounds();
                        float adWidthPixels = activity.bottomAdContainer.getWidth();
                        if (adWidthPixels == 0) {
                            adWidthPixels = bounds.width();
                        }
                        int adWidth = (int) (adWidthPixels / activity.getResources()
                                .getDisplayMetrics().density);
                        bottomAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                    } else {
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float adWidthPixels = activity.bottomAdContainer.getWidth();
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }
                        bottomAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / density));
                    }

                    activity.bottomAdView.setAdSize(bottomAdSize);
                    AdRequest refreshAdRequest2;
                    // Here the collapsible extra is bottom, keyed on the bottom banner's own
                    // remote config value.
                    if (activity.remoteConfig.getString("app_bottombanner_tapdown_tag")
                            .equalsIgnoreCase("come")) {
                        Bundle extras2 = new Bundle();
                        extras2.putString("collapsible", "bottom");
                        AdRequestBuilder bottomRequestBuilder = new AdRequestBuilder(23);
                        bottomRequestBuilder.putExtras(extras2);
                        refreshAdRequest2 = new AdRequest(bottomRequestBuilder);
                    } else {
                        AdRequestBuilder bottomRequestBuilder = new AdRequestBuilder(23);
                        refreshAdRequest2 = new AdRequest(bottomRequestBuilder);
                    }
                    activity.bottomAdView.loadAd(refreshAdRequest2);
                    return;
            }
        } catch (Throwable undeclared) {
            // The throwable is passed on as is, checked ones included, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
