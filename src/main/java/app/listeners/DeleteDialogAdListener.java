/*
 * Shows a freshly loaded native ad inside a delete dialog: the kind picks which screen inflates
 * the ad layout and fills it, and the filled view then replaces whatever the dialog's placeholder
 * held.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.R;
import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;

/**
 * A native ad has loaded for a delete dialog: it is populated by the screen and put into the
 * dialog's placeholder. Kind 24 is FavoriteActivity, 25 its list adapter, 26 HistoryActivity and
 * 27 its list adapter.
 */
public final class DeleteDialogAdListener implements OnNativeAdLoadedListener {
    public final Object host;
    public final int kind;
    public final View dialogView;

    public DeleteDialogAdListener(Object host, int kind, View dialogView) {
        this.host = host;
        this.kind = kind;
        this.dialogView = dialogView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // For kinds 25 and 27, host is cast to HistoryListAdapter and the screen is that adapter's
        // host; for any other kind, host is taken as the screen itself.
        Object screen = kind == 25 || kind == 27 ? ((HistoryListAdapter) host).host : host;
        NativeAdView nativeAdView;
        // Only 24 and 25 take the FavoriteActivity path; every other kind goes to the
        // HistoryActivity path, and the cast throws if the screen is not a HistoryActivity.
        if (kind == 24 || kind == 25) {
            FavoriteActivity activity = (FavoriteActivity) screen;
            // The view is inflated with a null parent, so it stays unattached until it is added to
            // the placeholder below.
            nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            activity.populateNativeAd(nativeAd, nativeAdView);
        } else {
            HistoryActivity activity = (HistoryActivity) screen;
            nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            activity.populateNativeAdView(nativeAd, nativeAdView);
        }
        FrameLayout placeholder = (FrameLayout) dialogView.findViewById(R.id.fl_adplaceholder);
        // Clearing the placeholder first means a second ad for the same dialog replaces the first
        // instead of stacking beside it.
        placeholder.removeAllViews();
        placeholder.addView(nativeAdView);
    }
}
