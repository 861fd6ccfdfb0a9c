/*
 * Sends process lifecycle events to MyApplication: only ON_START, when onAny is false, calls
 * onMoveToForeground, and a logger, if one is given, must approve that call first.
 */
package valdedex.malay.thai.translator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logCaller) {
        boolean hasLogger = logCaller != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // The logger approves onMoveToForeground once, so it runs at most once per logger.
                if (hasLogger && !logCaller.approveCall("onMoveToForeground", 1)) {
                    return;
                }

                this.app.onMoveToForeground();
            }
        }
    }
}
