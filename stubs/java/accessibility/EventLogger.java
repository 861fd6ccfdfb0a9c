// Stand-in for the Measurement event logger interface (accessibility).
package accessibility;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
