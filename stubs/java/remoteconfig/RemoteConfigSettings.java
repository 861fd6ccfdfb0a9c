// Stand-in for Firebase Remote Config's settings and their builder: carries the minimum fetch interval.
package remoteconfig;

import configinternal.ConfigFetchHandler;

public final class RemoteConfigSettings {
    public long minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;

    public RemoteConfigSettings() {
    }

    /** Settings built from a builder. */
    public RemoteConfigSettings(RemoteConfigSettings builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Sets the minimum fetch interval to one hour. */
    public final void setMinimumFetchIntervalToOneHour() {
        this.minimumFetchIntervalInSeconds = 3600L;
    }
}
