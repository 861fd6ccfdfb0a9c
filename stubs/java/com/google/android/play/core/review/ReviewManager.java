// Stand-in for Play Core's ReviewManager (com.google.android.play.core.review).
package com.google.android.play.core.review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The handler that receives the review dialog's result. */
public class ReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }

    /** The stand-in store has no review dialog of its own, so the wrapper activity has none to show. */
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfoImpl(null, false));
    }
}
