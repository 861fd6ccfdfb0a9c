/*
 * Receives a loaded native ad and shows it inside a dialog. It finds the fl_adplaceholder frame in
 * the stored dialog view, inflates a new ad_unified NativeAdView, lets MainActivity fill it from
 * the ad, and makes it the frame's only child. Both type branches run the same steps.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.R;
import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;

/**
 * Places a loaded native ad into the placeholder of the given dialog view.
 */
public final class NativeAdLoadedListener implements OnNativeAdLoadedListener {
    public final int type;
    public final MainActivity activity;
    public final View dialogView;

    public NativeAdLoadedListener(MainActivity mainActivity, View view, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.dialogView = view;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.type) {
            case 0: {
                // The placeholder is looked up in dialogView, not in the activity, so that view
                // must contain fl_adplaceholder; otherwise findViewById returns null and the calls
                // below throw.
                ViewGroup placeholder = (FrameLayout) this.dialogView.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                activity.populateNativeAdView(nativeAd, nativeAdView);
                // Emptying the frame first means a later ad replaces the earlier one instead of
                // being added next to it.
                placeholder.removeAllViews();
                placeholder.addView(nativeAdView);
                return;
            }
            default: {
                ViewGroup placeholder = (FrameLayout) this.dialogView.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                activity.populateNativeAdView(nativeAd, nativeAdView);
                placeholder.removeAllViews();
                placeholder.addView(nativeAdView);
                return;
            }
        }
    }
}
