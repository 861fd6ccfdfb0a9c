// Stand-in for Firebase Remote Config's settings callable (kind 2: stores the settings' minimum fetch interval).
package tasks;

import remoteconfig.RemoteConfigSettings;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigManager;

public final class TaskCallable implements Callable<Void> {
    public final RemoteConfigManager manager;
    public final int kind;
    public final RemoteConfigSettings settings;

    public TaskCallable(RemoteConfigManager manager, int kind, RemoteConfigSettings settings) {
        this.manager = manager;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        manager.metadataClient.setConfigSettings(settings);
        return null;
    }
}
