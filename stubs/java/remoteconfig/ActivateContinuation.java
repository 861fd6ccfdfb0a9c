// Stand-in for Firebase Remote Config's activate step: copies the fetched configs to the activated ones.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configinternal.ConfigContainer;
import configinternal.ParameterHandler;

public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigManager manager;

    public ActivateContinuation(RemoteConfigManager manager) {
        this.manager = manager;
    }

    /** Answers whether anything was activated: false when nothing was fetched. */
    @Override
    public Task<Boolean> then(Object unused) {
        ConfigContainer fetched = ParameterHandler.getConfig(manager.fetchedCache);
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        manager.activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
