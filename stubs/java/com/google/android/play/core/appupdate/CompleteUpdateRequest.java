// Stand-in for Play Core's completeUpdate request (com.google.android.play.core.appupdate).
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Installs the downloaded update: the store then has none pending. */
public class CompleteUpdateRequest implements Runnable {
    private final TaskCompletionSource<?> result;
    private final String packageName;

    public CompleteUpdateRequest(AppUpdateService service, TaskCompletionSource<?> errors, TaskCompletionSource<?> result, String packageName) {
        this.result = result;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppUpdateService.completed.add(packageName);
        AppUpdateService.availability = 1;
        AppUpdateService.installStatus = 0;
        result.trySetResult(null);
    }
}
