// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings kept in SharedPreferences.
package configinternal;

import android.content.SharedPreferences;

import remoteconfig.RemoteConfigSettings;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        // Only the minimum fetch interval is stored here, while Firebase also stores the fetch
        // timeout.
        preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
    }
}
