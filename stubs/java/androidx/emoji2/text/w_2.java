// Stand-in for Firebase Remote Config's settings and their builder: carries the minimum fetch interval.
package androidx.emoji2.text;

import configinternal.ConfigFetchHandler;

public final class w_2 {
    public long minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;

    public w_2() {
    }

    /** Settings built from a builder. */
    public w_2(w_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Sets the minimum fetch interval to one hour. */
    public final void a() {
        this.minimumFetchIntervalInSeconds = 3600L;
    }
}
