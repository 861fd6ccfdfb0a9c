// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads): a blank banner frame that keeps its settings.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Shows nothing; it keeps the unit id, size and last request, and its paused/destroyed state. */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    public AdRequest lastRequest;
    public boolean paused;
    public boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
