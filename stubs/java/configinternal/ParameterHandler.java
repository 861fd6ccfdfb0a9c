// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: reads values from the caches.
package configinternal;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ParameterHandler {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final Executor executor;
    public final Set listeners = new HashSet();

    public ParameterHandler(Executor executor, ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer getConfig(ConfigCache cache) {
        return cache.getBlocking();
    }
}
