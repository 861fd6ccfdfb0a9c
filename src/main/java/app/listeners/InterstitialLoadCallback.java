/*
 * Receives the result of an interstitial ad load and records it on the activity chosen by type. On
 * failure it sets that activity's interstitialAd field to null. On success, onAdLoaded casts the
 * ad and bindAd stores it in the same field and attaches an AdCallbackAdapter built with this
 * callback and a code from 0 to 4 that matches the branch. Every branch casts activity to one
 * specific screen class, so a type that does not match the activity's class throws
 * ClassCastException.
 */
package app.listeners;

import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.SplashActivity;
import valdedex.malay.thai.translator.TranslateActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Interstitial load callback that stores the loaded ad on the activity selected by type
 * (0 favorites, 1 history, 2 main, 3 splash, otherwise translate).
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
    public final int type;
    public final app.main.BaseActivity activity;

    public InterstitialLoadCallback(app.main.BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The load error is not inspected; any failure leaves the chosen activity with a null
     * interstitialAd.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        switch (type) {
            case 0:
                ((FavoriteActivity) activity).interstitialAd = null;
                return;
            case 1:
                ((HistoryActivity) activity).interstitialAd = null;
                return;
            case 2:
                ((MainActivity) activity).interstitialAd = null;
                return;
            case 3:
                ((SplashActivity) activity).interstitialAd = null;
                return;
            default:
                ((TranslateActivity) activity).interstitialAd = null;
                return;
        }
    }

    /**
     * Every branch does the same thing, because bindAd switches on type itself. The argument must
     * be a InterstitialAd or the cast throws.
     */
    @Override
    public final void onAdLoaded(Object ad) {
        switch (this.type) {
            case 0:
                bindAd((InterstitialAd) ad);
                return;
            case 1:
                bindAd((InterstitialAd) ad);
                return;
            case 2:
                bindAd((InterstitialAd) ad);
                return;
            case 3:
                bindAd((InterstitialAd) ad);
                return;
            default:
                bindAd((InterstitialAd) ad);
                return;
        }
    }

    /**
     * The default branch passes 4, so type 4 and every value outside 0 to 3 map to the translate
     * screen and the same adapter code.
     */
    public final void bindAd(InterstitialAd interstitialAd) {
        switch (type) {
            case 0:
                ((FavoriteActivity) activity).interstitialAd = interstitialAd;
                // The ad is stored on the activity first, and then its full screen callback is set
                // with this callback and a code equal to the type.
                interstitialAd.setFullScreenContentCallback(new AdCallbackAdapter(this, 0));
                return;
            case 1:
                ((HistoryActivity) activity).interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdCallbackAdapter(this, 1));
                return;
            case 2:
                ((MainActivity) activity).interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdCallbackAdapter(this, 2));
                return;
            case 3:
                ((SplashActivity) activity).interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdCallbackAdapter(this, 3));
                return;
            default:
                ((TranslateActivity) activity).interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdCallbackAdapter(this, 4));
                return;
        }
    }
}
