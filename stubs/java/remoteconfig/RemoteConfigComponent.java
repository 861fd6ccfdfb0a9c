// Stand-in for Firebase Remote Config's RemoteConfigComponent: builds the default RemoteConfigManager and its parts.
package remoteconfig;

import android.content.Context;

import abt.AbtComponent;

import configinternal.ConfigCache;
import configinternal.ConfigFetchHandler;
import configinternal.ConfigMetadataClient;
import configinternal.ParameterHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RemoteConfigComponent {
    public final Context context;
    private RemoteConfigManager defaultInstance;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /** One manager; fetching, activation and listener calls share one background thread. */
    public synchronized RemoteConfigManager getDefault() {
        if (defaultInstance == null) {
            ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "remote-config");
                thread.setDaemon(true);
                return thread;
            });
            // These caches live only in memory, so fetched and activated values are lost when the
            // process ends, unlike Firebase, whose caches are backed by files.
            ConfigCache fetched = new ConfigCache();
            ConfigCache activated = new ConfigCache();
            ConfigCache defaults = new ConfigCache();
            ConfigMetadataClient metadata = new ConfigMetadataClient(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
            defaultInstance = new RemoteConfigManager(context, new AbtComponent(), executor, fetched, activated, defaults,
                    new ConfigFetchHandler(context, metadata, fetched, executor), new ParameterHandler(executor, activated, defaults), metadata);
        }
        return defaultInstance;
    }
}
