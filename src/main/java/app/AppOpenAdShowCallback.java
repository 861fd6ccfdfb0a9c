package app;

import android.app.Activity;

import app.listeners.TaskCallbacks;

import app.listeners.AppOpenAdManager;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app-open ad's full-screen callback: once the ad is gone, or could not show, it is dropped
 * and a new one is loaded.
 */
public final class AppOpenAdShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final TaskCallbacks onShowAdComplete;
    public final Activity activity;

    public AppOpenAdShowCallback(AppOpenAdManager manager, TaskCallbacks onShowAdComplete, Activity activity) {
        this.manager = manager;
        this.onShowAdComplete = onShowAdComplete;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        onShowAdComplete.onShowAdComplete();
        manager.loadAd(activity);
    }

    @Override
    public final void onFailedToShow() {
        onDismissed();
    }
}
