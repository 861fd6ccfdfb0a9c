/*
 * Builds and loads one adaptive banner on a TranslateActivity: the top banner for action 0 and the
 * bottom banner for any other action. Each run makes a new AdView, makes it the only child of its
 * container, and sizes it to the container's width in dp for the current orientation. It then
 * loads a request that asks for a collapsible banner only when a remote config string equals
 * "come" ignoring case. It writes to views, so it belongs on the main thread.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequestBuilder;
import valdedex.malay.thai.translator.R;
import valdedex.malay.thai.translator.TranslateActivity;

public final class TranslateBannerRunnable implements Runnable {

    private final int action;
    private final TranslateActivity activity;

    public TranslateBannerRunnable(TranslateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.topAdView = new AdView(activity);
                activity.topAdView.setAdUnitId(activity.getResources().getString(R.string.ads_top_bannerid));
                // removeAllViews first means that running this again swaps the banner rather than
                // stacking a second one.
                activity.adTopViewContainer.removeAllViews();
                activity.adTopViewContainer.addView(activity.topAdView);
                // Banner width in dp; falls back to the window width before the container is laid out
                AdSize finalAdSize;
                // getCurrentWindowMetrics exists from API 30. Below that, width and density come
                // from the default display's DisplayMetrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float adWidthPixels = activity.adTopViewContainer.getWidth();
                    // Example: an unmeasured container (width 0) in a window 1440 px wide at
                    // density 3.5 gives (int)(1440 / 3.5) = 411 dp, with the cast dropping the
                    // 0.43.
                    finalAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels)
                                    / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    float density = metrics.density;
                    float adWidthPixels = activity.adTopViewContainer.getWidth();
                    finalAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density));
                }
                activity.topAdView.setAdSize(finalAdSize);
                AdRequest adRequest;
                // These remote config keys differ from the ones FavoriteBannerRunnable reads, so
                // each screen's collapsible setting is read separately.
                if (activity.remoteConfig.getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "top");
                    // Extras go into the builder before the AdRequest is built from it, while the
                    // plain branch builds with no extras.
                    AdRequestBuilder b = new AdRequestBuilder(23);
                    b.putExtras(extras);
                    adRequest = new AdRequest(b);
                } else {
                    adRequest = new AdRequest(new AdRequestBuilder(23));
                }
                activity.topAdView.loadAd(adRequest);
                return;
            default:
                // Every action other than 0 lands here. It mirrors the top case with the bottom
                // unit id, adViewContainer, bottomAdView, its own remote config key, and "bottom"
                // as the collapsible position.
                activity.bottomAdView = new AdView(activity);
                activity.bottomAdView.setAdUnitId(activity.getResources().getString(R.string.ads_bannerid));
                activity.adViewContainer.removeAllViews();
                activity.adViewContainer.addView(activity.bottomAdView);
                AdSize finalAdSize2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float adWidthPixels = activity.adViewContainer.getWidth();
                    finalAdSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels)
                                    / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    float density = metrics.density;
                    float adWidthPixels = activity.adViewContainer.getWidth();
                    finalAdSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density));
                }
                // The size is set before loadAd, so it is fixed before the request goes out.
                activity.bottomAdView.setAdSize(finalAdSize2);
                AdRequest adRequest2;
                if (activity.remoteConfig.getString("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle extras2 = new Bundle();
                    extras2.putString("collapsible", "bottom");
                    AdRequestBuilder b2 = new AdRequestBuilder(23);
                    b2.putExtras(extras2);
                    adRequest2 = new AdRequest(b2);
                } else {
                    adRequest2 = new AdRequest(new AdRequestBuilder(23));
                }
                activity.bottomAdView.loadAd(adRequest2);
                return;
        }
    }
}
