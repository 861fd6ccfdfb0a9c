package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Small callbacks picked by kind: 3 ends the defaults write and 4 the fetch of remote config, 5 is
 * told that the review flow is done, 6 that the app-open ad was shown.
 */
public final class TaskCallbacks implements SuccessContinuation, OnCompleteListener {
    public final int kind;

    public TaskCallbacks(int kind) {
        this.kind = kind;
    }

    // Kinds 3 and 4: the chain goes on with an empty result.
    @Override
    public final Task then(Object result) {
        return Tasks.forResult(null);
    }

    // Kind 5: the review flow has ended; the app carries on whatever its outcome.
    @Override
    public final void onComplete(Task task) {
    }

    // Kind 6: the app-open ad has been shown; nothing waits on it.
    public final void onShowAdComplete() {
    }
}
