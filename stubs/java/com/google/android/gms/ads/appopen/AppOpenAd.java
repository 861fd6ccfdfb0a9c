// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen): a blank test ad.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;

/**
 * A load reports on the main looper: a blank ad by default, a "no fill" error while
 * {@link #failLoads} is set (a test sets it). Showing reports shown, then dismissed.
 */
public class AppOpenAd {
    public static boolean failLoads;

    public final String adUnitId;
    public final Client client = new Client();
    public final Callbacks callbacks = new Callbacks();

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    /** The ad's presenter. */
    public static final class Client {
        public Object shownIn;

        public void show(IObjectWrapper activity, Callbacks callbacks) throws RemoteException {
            shownIn = ObjectWrapper.unwrap(activity);
            FullScreenContentCallback callback = callbacks.fullScreenContentCallback;
            if (callback != null) {
                callback.onShown();
                new Handler(Looper.getMainLooper()).post(callback::onDismissed);
            }
        }
    }

    /** Holds the app's full-screen callback. */
    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }
}
