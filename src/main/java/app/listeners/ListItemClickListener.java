/*
 * Opens TranslateActivity for a tapped row, from the favourites list for action 0 or the history
 * list for any other action. The row's fields are read from HistoryStore's static favoriteItems or
 * historyItems at the tapped position and sent as intent extras. After that, the host's
 * interstitial ad is shown if one is loaded. The host must be the activity type the action
 * expects, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.main.BaseActivity;
import store.HistoryStore;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.TranslateActivity;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final int action;
    private final BaseActivity host;

    public ListItemClickListener(BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (action) {
            case 0:
                FavoriteActivity favoriteActivity = (FavoriteActivity) host;
                Intent intent = new Intent(favoriteActivity, TranslateActivity.class);
                // position indexes the static list directly. The list must hold the same items in
                // the same order as the tapped adapter, or the wrong entry opens or get throws
                // IndexOutOfBoundsException.
                intent.putExtra("ID", ((TranslationItem) HistoryStore.favoriteItems.get(position)).id);
                intent.putExtra("strLang1", ((TranslationItem) HistoryStore.favoriteItems.get(position)).strLang1);
                intent.putExtra("strLang2", ((TranslationItem) HistoryStore.favoriteItems.get(position)).strLang2);
                intent.putExtra("tagLang1", ((TranslationItem) HistoryStore.favoriteItems.get(position)).tagLang1);
                intent.putExtra("tagLang2", ((TranslationItem) HistoryStore.favoriteItems.get(position)).tagLang2);
                intent.putExtra("Fav", ((TranslationItem) HistoryStore.favoriteItems.get(position)).fav);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a TranslateActivity is already in the task, the
                // activities above it are cleared instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                favoriteActivity.startActivity(intent);
                // The ad is shown after startActivity, over the new screen. AdCallbackAdapter
                // nulls this field on dismissal or failure, so this null check skips it after
                // that.
                final InterstitialAd interstitialAd = favoriteActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(favoriteActivity);
                    return;
                }
                return;
            default:
                // Same steps as above, reading from historyItems and using the HistoryActivity's
                // ad.
                HistoryActivity historyActivity = (HistoryActivity) host;
                Intent intent2 = new Intent(historyActivity, TranslateActivity.class);
                intent2.putExtra("ID", ((TranslationItem) HistoryStore.historyItems.get(position)).id);
                intent2.putExtra("strLang1", ((TranslationItem) HistoryStore.historyItems.get(position)).strLang1);
                intent2.putExtra("strLang2", ((TranslationItem) HistoryStore.historyItems.get(position)).strLang2);
                intent2.putExtra("tagLang1", ((TranslationItem) HistoryStore.historyItems.get(position)).tagLang1);
                intent2.putExtra("tagLang2", ((TranslationItem) HistoryStore.historyItems.get(position)).tagLang2);
                intent2.putExtra("Fav", ((TranslationItem) HistoryStore.historyItems.get(position)).fav);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                historyActivity.startActivity(intent2);
                final InterstitialAd interstitialAd2 = historyActivity.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(historyActivity);
                    return;
                }
                return;
        }
    }
}
