// Stand-in for Guava's SettableFuture (tasks).
package tasks;

public final class SettableTask extends future.BaseFuture {
    public static final int defaultFlags = 0;
}
