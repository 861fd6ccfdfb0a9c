// Stand-in for a Google Mobile Ads helper over AtomicReference: records an error unless one is already held.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferences {
    private AtomicReferences() {
    }

    public static <T> boolean setOnce(AtomicReference<T> holder, T value) {
        return holder.compareAndSet(null, value);
    }
}
