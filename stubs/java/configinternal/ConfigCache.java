// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one ConfigContainer in memory.
package configinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The stored container, or null when none was put. */
    public synchronized ConfigContainer getBlocking() {
        return container;
    }
}
