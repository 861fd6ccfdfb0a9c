// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings kept in SharedPreferences.
package configinternal;

import android.content.SharedPreferences;

import androidx.emoji2.text.w_2;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setConfigSettings(w_2 settings) {
        preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
    }
}
