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

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final ArrayList<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object clientLock = new Object();
    public Client client;
    public RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    /** No mediation adapters are present, so the status lists none. */
    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus(new HashMap<>());
    }

    public void createClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    /** Initializes: the client reports completion to the callback it was given. */
    public void initialize(Context context) {
        // Needs createClient and setInitializationCallback first; completion is reported at once
        // on the calling thread, whereas the SDK's client reports it later.
        client.callback.onInitializationCompleted();
    }

    /** The SDK side of the manager. */
    public static final class Client {
        InitializationCallback callback;
        public RequestConfigurationParcel requestConfiguration;

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
            requestConfiguration = configuration;
        }
    }
}
