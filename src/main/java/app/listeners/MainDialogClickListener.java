/*
 * Handles a button in a main-screen dialog, chosen by type. Types 0 and 2, and any value other
 * than 1, make the top and bottom ad containers visible again and cancel the dialog. Type 2 also
 * asks the app update service to complete an update for this package when an update manager is
 * present. Type 1 cancels the dialog, moves the task to the back, finishes the activity and then
 * ends the process.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;

import valdedex.malay.thai.translator.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.CompleteUpdateRequest;
import com.google.android.play.core.common.StoreServiceConnection;

/**
 * Main screen dialog buttons: type 1 exits the app, type 2 completes a downloaded update,
 * the rest only close the dialog.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                activity.bottomAdContainer.setVisibility(View.VISIBLE);
                activity.topAdContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                activity.moveTaskToBack(true);
                activity.finish();
                // killProcess ends the process itself, and System.exit(0) follows it as a second
                // way to stop the process.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            case 2:
                activity.bottomAdContainer.setVisibility(View.VISIBLE);
                activity.topAdContainer.setVisibility(View.VISIBLE);
                // With a null appUpdateManager, the update step is skipped entirely, and the
                // dialog is still cancelled below.
                AppUpdateManager updateManager = activity.appUpdateManager;
                if (updateManager != null) {
                    String packageName = updateManager.context.getPackageName();
                    AppUpdateService updateService = updateManager.updateService;
                    StoreServiceConnection serviceConnection = updateService.connection;
                    // With no service connection, AppUpdateService.storeUnavailable() is called
                    // instead of sending the completeUpdate request.
                    if (serviceConnection == null) {
                        AppUpdateService.storeUnavailable();
                    } else {
                        AppUpdateService.log.info("completeUpdate(%s)", new Object[]{packageName});
                        // One task source is passed to the request twice and also to run; its task
                        // is fetched but not kept, so the outcome of the update is not observed
                        // here.
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                        serviceConnection.run(new CompleteUpdateRequest(updateService, taskCompletionSource, taskCompletionSource, packageName), taskCompletionSource);
                        taskCompletionSource.getTask();
                    }
                }
                dialogInterface.cancel();
                return;
            default:
                activity.bottomAdContainer.setVisibility(View.VISIBLE);
                activity.topAdContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
        }
    }
}
