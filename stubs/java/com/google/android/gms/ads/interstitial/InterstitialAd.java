// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial): a blank test ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;

/**
 * A load reports on the main looper: a blank ad by default, a "no fill" error while
 * {@link #failLoads} is set (a test sets it). Showing reports shown, then dismissed.
 */
public class InterstitialAd {
    public static boolean failLoads;

    public final String adUnitId;
    public final AdRequest request;
    public FullScreenContentCallback callback;
    public Activity shownIn;

    public InterstitialAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId, request));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The blank ad closes at once: shown now, dismissed on the next main-looper turn. */
    public void show(Activity activity) {
        shownIn = activity;
        FullScreenContentCallback shownCallback = callback;
        if (shownCallback != null) {
            shownCallback.onShown();
            new Handler(Looper.getMainLooper()).post(shownCallback::onDismissed);
        }
    }
}
