// Stand-in for Firebase Analytics' log-event task (com.google.android.gms.measurement).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    private final MeasurementClient client;
    public final String name;
    public final Bundle params;

    /**
     * Origin and fromApp are ignored here; the SDK's task passes them on.
     */
    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.events.add(this);
    }
}
