// Stand-in for Play Core's review flow result receiver (com.google.android.play.core.review): completes the flow task.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletionSource<?> flow;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource<?> flow) {
        super(handler);
        this.flow = flow;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        flow.trySetResult(null);
    }
}
