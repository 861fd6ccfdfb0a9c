// Stand-in for the Measurement service (app.ui2): its runtime, main-thread scheduler and event log.
package app.ui2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class EventService {
    public ServiceRuntime runtime;
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public Handler scheduler() {
        return scheduler;
    }

    public void log(String name, Bundle params) {
        Log.i("EventService", "Logging event: " + name + " " + params);
    }
}
