/*
 * Runs one of three jobs on a FavoriteActivity, chosen by the action code. Codes 0, 1 and anything
 * above 3 reload the favourites list, 2 builds and loads the top adaptive banner, and 3 builds and
 * loads the bottom one. Each banner job replaces the activity's AdView field, makes the new view
 * the only child of its container, sizes it to the container width, and loads it. It asks for a
 * collapsible banner only when a remote config flag says so. It writes to views, so it belongs on
 * the main thread.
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
import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.R;

public final class FavoriteBannerRunnable implements Runnable {

    private final int action;
    private final FavoriteActivity activity;

    public FavoriteBannerRunnable(FavoriteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any Exception from loadFavorites is printed and swallowed, so the runnable always
        // returns normally on these codes.
        switch (action) {
            case 0:
                try {
                    activity.loadFavorites();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 1:
                try {
                    activity.loadFavorites();
                    return;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    return;
                }
            case 2:
                // removeAllViews comes before addView, so running this again swaps the banner
                // rather than stacking a second one in topBannerView.
                activity.topAdView = new AdView(activity);
                activity.topAdView.setAdUnitId(activity.getResources().getString(R.string.ads_top_bannerid));
                activity.topBannerView.removeAllViews();
                activity.topBannerView.addView(activity.topAdView);
                // Banner width in dp; falls back to the window width before the container is laid out
                AdSize finalAdSize;
                // getCurrentWindowMetrics exists only from API 30, so older devices read width and
                // density from the default display's DisplayMetrics instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float adWidthPixels = activity.topBannerView.getWidth();
                    // Example: a container 1080 px wide at density 2.75 gives (int)(1080 / 2.75) =
                    // 392 dp. The cast truncates the fraction.
                    finalAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels)
                                    / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    float density = metrics.density;
                    float adWidthPixels = activity.topBannerView.getWidth();
                    finalAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density));
                }
                activity.topAdView.setAdSize(finalAdSize);
                AdRequest adRequest;
                // The remote config string is compared ignoring case, so "come" or "COME" both ask
                // for a banner that collapses at the top. Any other value gives a plain request.
                if (activity.remoteConfig.getString("app_list_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "top");
                    // The extras bundle goes into the builder before the AdRequest is built from
                    // it.
                    AdRequestBuilder b = new AdRequestBuilder(23);
                    b.putExtras(extras);
                    adRequest = new AdRequest(b);
                } else {
                    adRequest = new AdRequest(new AdRequestBuilder(23));
                }
                activity.topAdView.loadAd(adRequest);
                return;
            case 3:
                // Same steps as the top banner, but with the bottom unit id, bottomBannerView,
                // bottomAdView, its own remote config key, and "bottom" as the collapsible
                // position.
                activity.bottomAdView = new AdView(activity);
                activity.bottomAdView.setAdUnitId(activity.getResources().getString(R.string.ads_bannerid));
                activity.bottomBannerView.removeAllViews();
                activity.bottomBannerView.addView(activity.bottomAdView);
                AdSize finalAdSize2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float adWidthPixels = activity.bottomBannerView.getWidth();
                    finalAdSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? bounds.width() : adWidthPixels)
                                    / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    float density = metrics.density;
                    float adWidthPixels = activity.bottomBannerView.getWidth();
                    finalAdSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                            (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density));
                }
                activity.bottomAdView.setAdSize(finalAdSize2);
                AdRequest adRequest2;
                if (activity.remoteConfig.getString("app_list_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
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
            // Codes other than 0 to 3 fall back to reloading favourites, like codes 0 and 1.
            default:
                try {
                    activity.loadFavorites();
                    return;
                } catch (Exception exception3) {
                    exception3.printStackTrace();
                    return;
                }
        }
    }
}
