package app.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;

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
        int i = MainActivity.DEFAULT_CODE;
        MainActivity activity = this.activity;
        activity.getClass();
        if (task.isSuccessful()) {
            ReviewInfo result = (ReviewInfo) task.getResult();
            ReviewManager reviewManager = activity.reviewManager;
            reviewManager.getClass();
            ReviewInfoImpl reviewInfo = (ReviewInfoImpl) result;
            Task flowTask;
            // When d is set, no dialog is launched and the flow task is already complete with a
            // null result.
            if (reviewInfo.d) {
                flowTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.c);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // flowTask is the source's own task and stays pending until something holding the
                // source completes it. Here only this receiver holds it.
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.c, taskCompletionSource));
                activity.startActivity(intent);
                flowTask = taskCompletionSource.getTask();
            }
            flowTask.addOnCompleteListener(new com.applovin.exoplayer2.a.f(5));
        }
    }

    /**
     * When a is 2 and an intent exists for the options, the update flow starts with request code
     * 123. Otherwise, when b is 11, onUpdateDownloaded runs.
     */
    @Override
    public final void onSuccess(Object o) {
        AppUpdateInfo info = (AppUpdateInfo) o;
        int i = MainActivity.DEFAULT_CODE;
        MainActivity activity = this.activity;
        activity.getClass();
        if (info.a == 2) {
            PendingIntent intent = info.a(AppUpdateOptions.a());
            int zero = 0;
            if ((intent != null ? 1 : 0) != 0) {
                try {
                    activity.appUpdateManager.getClass();
                    AppUpdateOptions options = AppUpdateOptions.a();
                    // j is set before launching so a repeat callback with the same info object
                    // starts no second flow.
                    if ((info.a(options) != null ? 1 : zero) != 0 && !info.j) {
                        info.j = true;
                        activity.startIntentSenderForResult(
                                info.a(options).getIntentSender(), 123,
                                null, 0, 0, 0, null);
                    }
                    // Once an intent was found, b is never checked, even if the launch is skipped
                    // or fails.
                    return;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        if (info.b == 11) {
            activity.onUpdateDownloaded();
        }
    }

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }
}
