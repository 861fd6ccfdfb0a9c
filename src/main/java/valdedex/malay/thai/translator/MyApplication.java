/*
 * Sets up the process: it registers itself for activity callbacks, starts mobile ads
 * initialization with one listener, and shows app-open ads when the process comes to the
 * foreground. Initialization runs under the settings manager's lock, so only the first caller
 * creates the client; later callers are queued while it runs or get the finished status at once.
 * onActivityStarted remembers the last started activity while no ad is showing. onMoveToForeground
 * uses that activity either to load an app-open ad or to show one that has already loaded.
 */
package valdedex.malay.thai.translator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.listeners.TaskCallbacks;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ThreadFlags;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.listeners.AdsInitializationListener;
import app.listeners.AppOpenAdManager;
import app.AppOpenAdShowCallback;

import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.ads.internal.client.InitializationTask;
import com.google.android.gms.ads.internal.client.InitializationCallback;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.ClientFlagRegistry;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;

import com.google.android.gms.ads.internal.util.AdLogger;
import com.google.android.gms.ads.RequestConfiguration;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager appOpenManager;
    /**
     * Stays null until the first activity starts, and onMoveToForeground uses it as it is.
     */
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        // This is registered first so that onActivityStarted sees even the first activity.
        registerActivityLifecycleCallbacks(this);

        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        AdsInitializationListener initListener = new AdsInitializationListener();
        // Breaking out of this labelled block skips client creation and initialization but still
        // reaches the observer and manager setup at the end.
        label47: {
            synchronized (settingManager.lock) {
                // Under the lock there are three cases: if initialization is running, the listener
                // is queued; if it has finished, the status is handed to scanAdConfigs; otherwise
                // this caller marks it as running and goes on to initialize.
                if (settingManager.isInitializing) {
                    settingManager.initListeners.add(initListener);
                    break label47;
                }

                if (settingManager.isInitialized) {
                    AdsInitializationListener.scanAdConfigs(settingManager.getInitializationStatus());
                    break label47;
                }

                settingManager.isInitializing = true;
                settingManager.initListeners.add(initListener);
            }

            synchronized (settingManager.clientLock) {
                try {
                    settingManager.createClient(this);
                    settingManager.client.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.client.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration;
                    requestConfiguration = settingManager.requestConfiguration;
                    // The request configuration is sent only when either tag differs from -1.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            settingManager.client.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdLogger.logError("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // If client setup fails, a warning is logged and the initialization below
                    // still runs.
                    AdLogger.logWarning("MobileAdsSettingManager initialization failed", e);
                }

                ClientFlags.initialize(this);
                // The background executor is used when both its thread flag and the
                // off-calling-thread flag are true. The other background executor is used when its
                // own flag and the off-calling-thread flag are true. Otherwise initialization runs
                // directly on this thread.
                if ((Boolean) ThreadFlags.BACKGROUND_THREAD.get() && (Boolean) ClientFlagRegistry.INSTANCE.flags.get(ClientFlags.INITIALIZE_OFF_CALLING_THREAD)) {
                    AdLogger.logDebug("Initializing on bg thread");
                    AdExecutors.BACKGROUND.execute(new InitializationTask(settingManager, this, initListener, 0));
                } else if ((Boolean) ThreadFlags.OTHER_BACKGROUND_THREAD.get() && (Boolean) ClientFlagRegistry.INSTANCE.flags.get(ClientFlags.INITIALIZE_OFF_CALLING_THREAD)) {
                    AdExecutors.OTHER_BACKGROUND.execute(new InitializationTask(settingManager, this, initListener, 1));
                } else {
                    AdLogger.logDebug("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenManager = new AppOpenAdManager(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        try {
            AppOpenAdManager appOpenAdManager = this.appOpenManager;
            Activity activity = this.currentActivity;
            TaskCallbacks callback = new TaskCallbacks(6);
            // Nothing happens while an ad is showing. With no ad loaded, a load starts for the
            // current activity and nothing is shown this time. A loaded ad is shown.
            if (!appOpenAdManager.isShowingAd) {
                if (!appOpenAdManager.isAdAvailable()) {
                    appOpenAdManager.loadAd(activity);
                    return;
                }

                AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
                AppOpenAdShowCallback onShowAdCompleteListener = new AppOpenAdShowCallback(appOpenAdManager, callback, activity);
                appOpenAd.callbacks.fullScreenContentCallback = onShowAdCompleteListener;
                // The flag is set before show, so further foreground events and onActivityStarted
                // leave things alone while the ad is up.
                appOpenAdManager.isShowingAd = true;

                try {
                    appOpenAd.client.show(ObjectWrapper.wrap(activity), appOpenAd.callbacks);
                } catch (RemoteException e) {
                    AdLogger.logWarning("#007 Could not call remote method.", e);
                }

                return;
            }
        } catch (Exception e) {
            // Any failure is printed and not thrown, so a foreground event never crashes the app.
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, the activity it runs in does not replace the stored target
        // activity.
        if (!appOpenManager.isShowingAd) {
            currentActivity = activity;
        }
    }
}
