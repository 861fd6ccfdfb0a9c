// Stand-in for Google Mobile Ads' settings manager (com.google.android.gms.ads): runs initialization once.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Fields as the app reads them: a lock, b waiting listeners, c initializing, d initialized,
 * e client lock, f client, g request configuration.
 */
public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;
    public RequestConfiguration g = new RequestConfiguration();

    public static MobileAdsSettingManager b() {
        return INSTANCE;
    }

    /** No mediation adapters are present, so the status lists none. */
    public InitializationStatus a() {
        return new InitializationStatus(new HashMap<>());
    }

    public void e(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Initializes: the client reports completion to the callback it was given. */
    public void d(Context context) {
        f.callback.a();
    }

    /** The SDK side of the manager. */
    public static final class Client {
        InitializationCallback callback;
        public RequestConfigurationParcel requestConfiguration;

        public void Y2(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void B3(AdapterCreator adapterCreator) throws RemoteException {
        }

        public void o2(RequestConfigurationParcel configuration) throws RemoteException {
            requestConfiguration = configuration;
        }
    }
}
