// Stand-in for Firebase In-App Messaging's Logging (logging), over android.util.Log.
package logging;

import android.util.Log;

public final class DebugLog {
    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
