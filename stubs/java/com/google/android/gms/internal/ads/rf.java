// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen): a blank test ad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdRequest;
import support.compat.FullScreenContentCallback;

/**
 * A load reports on the main looper: a blank ad by default, a "no fill" error while
 * {@link #failLoads} is set (a test sets it). Showing reports shown, then dismissed.
 */
public class rf {
    public static boolean failLoads;

    public final String adUnitId;
    public final Client a = new Client();
    public final Callbacks b = new Callbacks();

    public rf(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, AdRequest request, s3.a_2 loadCallback) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.A(new q3.l_2(3, "No fill."));
            } else {
                loadCallback.B(new rf(adUnitId));
            }
        });
    }

    /** The ad's presenter. */
    public static final class Client {
        public Object shownIn;

        public void T2(q4.b_2 activity, Callbacks callbacks) throws RemoteException {
            shownIn = activity.a;
            FullScreenContentCallback callback = callbacks.c;
            if (callback != null) {
                callback.onShown();
                new Handler(Looper.getMainLooper()).post(callback::onDismissed);
            }
        }
    }

    /** Holds the app's full-screen callback. */
    public static final class Callbacks {
        public FullScreenContentCallback c;
    }
}
