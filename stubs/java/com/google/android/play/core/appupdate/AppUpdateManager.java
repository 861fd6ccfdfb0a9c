// Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate).
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class AppUpdateManager {
    public final AppUpdateService updateService = new AppUpdateService();
    public final Context context;
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    private AppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }

    /**
     * getAppUpdateInfo answers at once from AppUpdateService's static fields, where Play Core asks
     * the Play Store.
     */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return updateService.appUpdateInfo(context);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    /** Only a test calls this: the store's install status changes, and each registered listener is told. */
    public void setInstallStatus(int status) {
        AppUpdateService.installStatus = status;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(status);
        }
    }
}
