/*
 * Reacts to full-screen interstitial events for five screens. It clears the screen's
 * interstitialAd field when the ad is dismissed or fails to show, and logs when the ad is shown.
 * The activity is reached through holder.activity and cast according to the action code, so that
 * activity must be of the type the code names or the cast throws ClassCastException.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.SplashActivity;
import valdedex.malay.thai.translator.TranslateActivity;

/**
 * The action fixes which activity holder's activity is cast to. 0 is Favorite, 1 History, 2 Main,
 * 3 Splash, and any other value Translate. holder is the InterstitialLoadCallback that loaded the
 * ad.
 */
public final class AdCallbackAdapter extends FullScreenContentCallback {

    private final int action;
    private final InterstitialLoadCallback holder;

    public AdCallbackAdapter(InterstitialLoadCallback holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onFailedToShow() {
        // On a failed show the reference is dropped. ListItemClickListener only calls show while
        // the field is non-null, so this ad is skipped from then on.
        switch (action) {
            case 0:
                ((FavoriteActivity) holder.activity).interstitialAd = null;
                return;
            case 1:
                ((HistoryActivity) holder.activity).interstitialAd = null;
                return;
            case 2:
                ((MainActivity) holder.activity).interstitialAd = null;
                return;
            case 3:
                ((SplashActivity) holder.activity).interstitialAd = null;
                return;
            default:
                ((TranslateActivity) holder.activity).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onShown() {
        // Every action logs the same debug line under the tag "TAG", so the switch changes nothing
        // here.
        switch (action) {
            case 0:
                Log.d("TAG", "The ad was shown.");
                return;
            case 1:
                Log.d("TAG", "The ad was shown.");
                return;
            case 2:
                Log.d("TAG", "The ad was shown.");
                return;
            case 3:
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }

    @Override
    public final void onDismissed() {
        // Dismissal clears the field the same way as a failed show. The field then stays null
        // until other code assigns a new ad.
        switch (action) {
            case 0:
                ((FavoriteActivity) holder.activity).interstitialAd = null;
                return;
            case 1:
                ((HistoryActivity) holder.activity).interstitialAd = null;
                return;
            case 2:
                ((MainActivity) holder.activity).interstitialAd = null;
                return;
            case 3:
                ((SplashActivity) holder.activity).interstitialAd = null;
                return;
            default:
                ((TranslateActivity) holder.activity).interstitialAd = null;
                return;
        }
    }
}
