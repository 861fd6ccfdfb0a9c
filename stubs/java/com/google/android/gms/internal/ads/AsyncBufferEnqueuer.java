// Stand-in for ExoPlayer's asynchronous MediaCodec buffer enqueuer: the codec, error holder, condition and pools.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fields only, without ExoPlayer's background thread or queueing methods.
 */
public class AsyncBufferEnqueuer {
    public static final ArrayDeque<MessageParams> MESSAGE_PARAMS_POOL = new ArrayDeque<>();
    public static final Object QUEUE_SECURE_LOCK = new Object();

    public final MediaCodec codec;
    public final AtomicReference<RuntimeException> pendingRuntimeException = new AtomicReference<>();
    public final ConditionVariable conditionVariable = new ConditionVariable();

    public AsyncBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}
