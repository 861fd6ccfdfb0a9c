// Stand-in for the Measurement log (app.ui2): error channel over android.util.Log.
package app.ui2;

import android.util.Log;

public final class ServiceLog {
    public final Channel errors = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String code, String message) {
            Log.println(priority, "ServiceLog", code + ": " + message);
        }
    }
}
