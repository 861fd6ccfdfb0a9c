// Stand-in for ExoPlayer's asynchronous MediaCodec buffer enqueuer: the codec, error holder, condition and pools.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * a codec, d the first error met while queueing (to be rethrown on the caller's thread),
 * e the condition its flush waits on, g the shared pool of message parameters, h the lock
 * serialising secure queueing.
 */
public class AsyncBufferEnqueuer {
    public static final ArrayDeque<MessageParams> g = new ArrayDeque<>();
    public static final Object h = new Object();

    public final MediaCodec a;
    public final AtomicReference<RuntimeException> d = new AtomicReference<>();
    public final Condition e = new Condition();

    public AsyncBufferEnqueuer(MediaCodec codec) {
        this.a = codec;
    }

    public static final class Condition extends android.os.ConditionVariable {
        public void k() {
            open();
        }
    }
}
