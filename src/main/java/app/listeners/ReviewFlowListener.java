package app.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import valdedex.malay.thai.translator.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewResultReceiver;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewInfoImpl;

// Launches the review flow and the in-app update flow
public final class ReviewFlowListener implements OnSuccessListener, OnCompleteListener {
    /**
     * The activity whose window, review manager and update manager both callbacks use.
     */
    public final MainActivity activity;

    /**
     * A failed review-info task is ignored, so no review flow starts.
     */
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo result = (ReviewInfo) task.getResult();
            ReviewManager reviewManager = activity.reviewManager;
            ReviewInfoImpl reviewInfo = (ReviewInfoImpl) result;
            Task flowTask;
            // When noDialog is set, no dialog is launched and the flow task is already complete
            // with a null result.
            if (reviewInfo.noDialog) {
                flowTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // flowTask is the source's own task and stays pending until something holding the
                // source completes it. Here only this receiver holds it.
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, taskCompletionSource));
                activity.startActivity(intent);
                flowTask = taskCompletionSource.getTask();
            }
            flowTask.addOnCompleteListener(new TaskCallbacks(5));
        }
    }

    /**
     * When an update is available (2) and an intent exists for the options, the update flow starts
     * with request code 123. Otherwise, when the install status is 11, onUpdateDownloaded runs.
     */
    @Override
    public final void onSuccess(Object o) {
        AppUpdateInfo info = (AppUpdateInfo) o;
        if (info.updateAvailability == 2) {
            PendingIntent intent = info.updateIntent(AppUpdateOptions.defaultOptions());
            if (intent != null) {
                try {
                    AppUpdateOptions options = AppUpdateOptions.defaultOptions();
                    // flowStarted is set before launching so a repeat callback with the same info
                    // object starts no second flow.
                    if (info.updateIntent(options) != null && !info.flowStarted) {
                        info.flowStarted = true;
                        activity.startIntentSenderForResult(
                                info.updateIntent(options).getIntentSender(), 123,
                                null, 0, 0, 0, null);
                    }
                    // Once an intent was found, the install status is never checked, even if the
                    // launch is skipped or fails.
                    return;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        if (info.installStatus == 11) {
            activity.onUpdateDownloaded();
        }
    }

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }
}
