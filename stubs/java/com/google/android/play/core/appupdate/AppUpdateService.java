// Stand-in for Play Core's app update service (com.google.android.play.core.appupdate): a local stand-in for the Play Store.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import com.google.android.play.core.common.StoreServiceConnection;
import com.google.android.play.core.common.PlayCoreLog;

/**
 * The store's answer is held in static fields: no update (availability 1, status 0) unless a
 * test's own call sets them. Completed updates are recorded by package name.
 */
public class AppUpdateService {
    public static final PlayCoreLog log = new PlayCoreLog("AppUpdateService");
    public static int availability = 1;
    public static int installStatus = 0;
    public static final List<String> completed = new ArrayList<>();

    public final StoreServiceConnection connection = new StoreServiceConnection();

    /** Answer for a client without a store connection. */
    public static Task<Void> storeUnavailable() {
        return Tasks.forException(new IllegalStateException("The Play Store is not available."));
    }

    /** With an update available, its flow opens the app's store page. */
    Task<AppUpdateInfo> appUpdateInfo(Context context) {
        PendingIntent intent = null;
        if (availability == 2) {
            Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent = PendingIntent.getActivity(context, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
        }
        return Tasks.forResult(new AppUpdateInfo(availability, installStatus, intent));
    }
}
