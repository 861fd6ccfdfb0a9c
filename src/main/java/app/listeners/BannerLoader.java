package app.listeners;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;

import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.R;

/**
 * Runnable loader for creating/attaching and loading adaptive banner ads.
 */
public final class BannerLoader implements Runnable {
    /**
     * 0 selects the top banner. Any other value selects the bottom banner.
     */
    public final int bannerType;
    public final MainActivity activity;

    public BannerLoader(MainActivity activity, int bannerType) {
        this.bannerType = bannerType;
        this.activity = activity;
    }

    /**
     * Each run builds a new ad view, sizes it to the container width and loads it. Any throwable
     * propagates unchanged.
     */
    @Override
    public final void run() {
        try {
            int i = bannerType;
            MainActivity mainactivity = activity;
            switch (i) {
                case 0: // top banner
                    mainactivity.getClass();
                    mainactivity.topAdView = new q3.i_2(mainactivity);
                    mainactivity.topAdView.setAdUnitId(
                            mainactivity.getResources().getString(R.string.ads_top_bannerid));
                    // Clearing first keeps at most one ad view in the container when run repeats.
                    mainactivity.topBannerContainer.removeAllViews();
                    mainactivity.topBannerContainer.addView(mainactivity.topAdView);

                    q3.g_2 topAdSize;
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowMetrics windowMetrics = mainactivity.getWindowManager().getCurrentWindowMetrics();
                        Rect bounds = windowMetrics.getBounds();
                        float adWidthPixels = mainactivity.topBannerContainer.getWidth();
                        // The container reports width 0 before layout, so the full window width is
                        // used instead.
                        if (adWidthPixels == 0) {
                            adWidthPixels = bounds.width();
                        }
                        // Pixels to dp, truncated. For example, 1080 px at density 2.75 gives
                        // 392.7, which becomes 392.
                        int adWidth = (int) (adWidthPixels / mainactivity.getResources()
                                .getDisplayMetrics().density);
                        topAdSize = q3.g_2.a(mainactivity, adWidth);
                    } else {
                        // Below API 30, the default display's metrics supply both the density and
                        // the fallback width.
                        Display display = mainactivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float adWidthPixels = mainactivity.topBannerContainer.getWidth();
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }
                        topAdSize = q3.g_2.a(mainactivity,
                                (int) (adWidthPixels / density));
                    }

                    mainactivity.topAdView.setAdSize(topAdSize);
                    q3.f refreshAdRequest;
                    // Only when the config value equals "come", ignoring case, does the request
                    // carry collapsible=top.
                    if (mainactivity.remoteConfig.c("app_topbanner_tapdown_tag")
                            .equalsIgnoreCase("come")) {
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", "top");
                        a2.g_2 topRequestBuilder = new a2.g_2(23);
                        topRequestBuilder.j(extras);
                        refreshAdRequest = new q3.f(topRequestBuilder);
                    } else {
                        a2.g_2 topRequestBuilder = new a2.g_2(23);
                        refreshAdRequest = new q3.f(topRequestBuilder);
                    }
                    mainactivity.topAdView.b(refreshAdRequest);
                    return;
                // Any bannerType other than 0 lands here.
                default:  // bottom banner
                    mainactivity.getClass();
                    mainactivity.bottomAdView = new q3.i_2(mainactivity);
                    mainactivity.bottomAdView.setAdUnitId(
                            mainactivity.getResources().getString(R.string.ads_bannerid));
                    mainactivity.bottomBannerContainer.removeAllViews();
                    mainactivity.bottomBannerContainer.addView(mainactivity.bottomAdView);

                    q3.g_2 bottomAdSize;
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowMetrics windowMetrics = mainactivity.getWindowManager().getCurrentWindowMetrics();
                        Rect bounds = windowMetrics.getBounds();
                        // Same zero-width fallback and dp conversion as the top banner.
                        float adWidthPixels = mainactivity.bottomBannerContainer.getWidth();
                        if (adWidthPixels == 0) {
                            adWidthPixels = bounds.width();
                        }
                        int adWidth = (int) (adWidthPixels / mainactivity.getResources()
                                .getDisplayMetrics().density);
                        bottomAdSize = q3.g_2.a(mainactivity, adWidth);
                    } else {
                        Display display = mainactivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float adWidthPixels = mainactivity.bottomBannerContainer.getWidth();
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }
                        bottomAdSize = q3.g_2.a(mainactivity, (int) (adWidthPixels / density));
                    }

                    mainactivity.bottomAdView.setAdSize(bottomAdSize);
                    q3.f refreshAdRequest2;
                    // Only when the config value equals "come", ignoring case, does the request
                    // carry collapsible=bottom.
                    if (mainactivity.remoteConfig.c("app_bottombanner_tapdown_tag")
                            .equalsIgnoreCase("come")) {
                        Bundle extras2 = new Bundle();
                        extras2.putString("collapsible", "bottom");
                        a2.g_2 bottomRequestBuilder = new a2.g_2(23);
                        bottomRequestBuilder.j(extras2);
                        refreshAdRequest2 = new q3.f(bottomRequestBuilder);
                    } else {
                        a2.g_2 bottomRequestBuilder = new a2.g_2(23);
                        refreshAdRequest2 = new q3.f(bottomRequestBuilder);
                    }
                    mainactivity.bottomAdView.b(refreshAdRequest2);
                    return;
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave run() without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
