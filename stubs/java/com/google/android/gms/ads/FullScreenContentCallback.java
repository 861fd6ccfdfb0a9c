// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads).
package com.google.android.gms.ads;

/** Told when a full-screen ad is shown, dismissed or fails to show; does nothing by default. */
public abstract class FullScreenContentCallback {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow() {
    }
}
