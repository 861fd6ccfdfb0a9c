// Stand-in for Guava's AbstractFuture (future): a value set once by compare-and-set, waited for by get().
package future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class BaseFuture {
    public static final Helper helper = new Helper();
    volatile Object value;

    /**
     * A thread in get() wakes only through this call, so a value set by compareAndSetValue must be
     * followed by complete(future).
     */
    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).exception);
        }
        return value;
    }

    public static final class Helper {
        private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

        public boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
