// Stand-in for Google Mobile Ads' AdLoader.Builder (com.google.android.gms.ads): native ads only.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdLoader;

/**
 * The built loader hands one blank native ad to the listener on the main looper, or nothing
 * while {@link AdLoader#failLoads} is set (a test sets it).
 */
public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    private NativeAdLoadedListenerWrapper nativeAdListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public AdLoaderDelegate build() throws RemoteException {
        NativeAdLoadedListenerWrapper listener = nativeAdListener;
        return request -> {
            if (!AdLoader.failLoads && listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new NativeAd()));
            }
        };
    }
}
