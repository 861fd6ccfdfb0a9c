/*
 * Runs one task for a HistoryActivity, chosen by the type given at construction. Types 2 and 3
 * each build a new adaptive banner, put it in the top or bottom ad container, size it to that
 * container's width and request an ad. Types 0, 1 and any other value call loadHistory and print
 * any exception it throws. The banner cases store the new AdView in the activity's topBannerAd or
 * bottomBannerAd field, so the container and the field always refer to the same, newest banner.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;

import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequestBuilder;

/**
 * History screen tasks: type 2 loads the top banner, type 3 the bottom banner,
 * anything else reloads the history list.
 */
public final class BannerAdLoader implements Runnable {
    public final int type;
    /**
     * Host whose views, resources, remote config and banner fields run reads and writes; since run
     * adds views and reads widths, it has to run on the activity's UI thread.
     */
    public final HistoryActivity historyActivity;

    public BannerAdLoader(HistoryActivity historyActivity, int type) {
        this.type = type;
        this.historyActivity = historyActivity;
    }

    /**
     * Cases 0, 1 and default run the same reload, and an exception from loadHistory is printed and
     * swallowed so the task still ends normally.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    historyActivity.loadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    historyActivity.loadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2: {
                // A new AdView is made on every run and stored in topBannerAd before it is added,
                // so the activity's field points to the banner now on screen.
                AdView adView = new AdView(historyActivity);
                historyActivity.topBannerAd = adView;
                adView.setAdUnitId(historyActivity.getResources().getString(R.string.ads_top_bannerid));
                // Emptying the container first keeps repeated runs from stacking one banner on top
                // of another.
                historyActivity.topAdContainer.removeAllViews();
                historyActivity.topAdContainer.addView(historyActivity.topBannerAd);
                AdSize adSize;
                // From API 30 (R), window bounds come from WindowMetrics; older versions fall back
                // to the Display metrics below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics currentWindowMetrics = historyActivity.getWindowManager().getCurrentWindowMetrics();
                    Rect bounds = currentWindowMetrics.getBounds();
                    // The container's measured width in pixels is preferred, but it is 0 before
                    // layout, and then the full window width is used.
                    float width = historyActivity.topAdContainer.getWidth();
                    if (width == 0.0f) {
                        width = bounds.width();
                    }
                    // The adaptive size call takes a width in dp, so pixels are divided by density
                    // and truncated; for example, 1080 px at density 2.75 gives 392.7, which is
                    // passed as 392.
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(historyActivity, (int) (width / historyActivity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = historyActivity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = historyActivity.topAdContainer.getWidth();
                    if (width == 0.0f) {
                        width = displayMetrics.widthPixels;
                    }
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(historyActivity, (int) (width / density));
                }
                // The size is set before loadAd is called, so the request goes out with the
                // computed adaptive size.
                historyActivity.topBannerAd.setAdSize(adSize);
                AdRequest adRequest;
                // Only a remote config value equal to "come", ignoring case, adds the collapsible
                // extra; any other value, including an empty one, sends a plain request.
                String tag = historyActivity.remoteConfig.getString("app_list_topbanner_tapdown_tag");
                if (tag.equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    // The "collapsible" extra with value "top" matches the banner's place at the
                    // top of the screen.
                    bundle.putString("collapsible", "top");
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(23);
                    adRequestBuilder.putExtras(bundle);
                    adRequest = new AdRequest(adRequestBuilder);
                } else {
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(23);
                    adRequest = new AdRequest(adRequestBuilder);
                }
                // loadAd starts the request and returns, so run finishes without waiting for the
                // ad.
                historyActivity.topBannerAd.loadAd(adRequest);
                return;
            }
            case 3: {
                // Mirrors case 2, but uses the bottom container, the ads_bannerid unit and the
                // bottom remote config key.
                AdView adView = new AdView(historyActivity);
                historyActivity.bottomBannerAd = adView;
                adView.setAdUnitId(historyActivity.getResources().getString(R.string.ads_bannerid));
                historyActivity.bottomAdContainer.removeAllViews();
                historyActivity.bottomAdContainer.addView(historyActivity.bottomBannerAd);
                AdSize adSize;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics currentWindowMetrics = historyActivity.getWindowManager().getCurrentWindowMetrics();
                    Rect bounds = currentWindowMetrics.getBounds();
                    float width = historyActivity.bottomAdContainer.getWidth();
                    if (width == 0.0f) {
                        width = bounds.width();
                    }
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(historyActivity, (int) (width / historyActivity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = historyActivity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = historyActivity.bottomAdContainer.getWidth();
                    if (width == 0.0f) {
                        width = displayMetrics.widthPixels;
                    }
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(historyActivity, (int) (width / density));
                }
                historyActivity.bottomBannerAd.setAdSize(adSize);
                AdRequest adRequest;
                String tag = historyActivity.remoteConfig.getString("app_list_bottombanner_tapdown_tag");
                if (tag.equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    // "bottom" matches this banner's container at the bottom of the screen.
                    bundle.putString("collapsible", "bottom");
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(23);
                    adRequestBuilder.putExtras(bundle);
                    adRequest = new AdRequest(adRequestBuilder);
                } else {
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(23);
                    adRequest = new AdRequest(adRequestBuilder);
                }
                historyActivity.bottomBannerAd.loadAd(adRequest);
                return;
            }
            default:
                // Any type other than 2 or 3 ends up in this same history reload.
                try {
                    historyActivity.loadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
