// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement): runs log tasks, keeps the events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementClient {
    /** Every event logged so far, oldest first. */
    public final List<LogEventTask> events = new ArrayList<>();

    public void execute(LogEventTask task) {
        task.run();
    }
}
