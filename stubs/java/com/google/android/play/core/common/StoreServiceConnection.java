// Stand-in for Play Core's service connection (com.google.android.play.core): runs requests against the local stand-in service.
package com.google.android.play.core.common;

import com.google.android.gms.tasks.TaskCompletionSource;

public class StoreServiceConnection {
    /** The request completes its own task; the source is kept by the SDK only to cancel it. */
    public void run(Runnable request, TaskCompletionSource<?> source) {
        request.run();
    }
}
