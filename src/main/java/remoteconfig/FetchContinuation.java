package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import configinternal.ConfigFetchHandler;

/**
 * Kind 3: once the fetched cache has been read, fetch again unless it is younger than the minimum
 * interval.
 */
public final class FetchContinuation implements Continuation {
    public final ConfigFetchHandler fetchHandler;
    public final long minimumInterval;
    public final int kind;

    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumInterval, int kind) {
        this.fetchHandler = fetchHandler;
        this.minimumInterval = minimumInterval;
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        return fetchHandler.fetchIfCacheExpired(task, minimumInterval);
    }
}
