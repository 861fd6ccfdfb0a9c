// Stand-in for a Google Mobile Ads helper over AtomicReference: records an error unless one is already held.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class sm1 {
    private sm1() {
    }

    public static <T> boolean e(AtomicReference<T> holder, T value) {
        return holder.compareAndSet(null, value);
    }
}
