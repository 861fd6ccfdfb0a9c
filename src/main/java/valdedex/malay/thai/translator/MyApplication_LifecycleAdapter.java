package valdedex.malay.thai.translator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.x;

import java.util.Map;

public class MyApplication_LifecycleAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    /**
     * ON_ANY dispatch and every event except ON_START are ignored.
     */
    public final void callMethods(Lifecycle.Event event, boolean onAny, x logCaller) {
        boolean hasLogger = logCaller != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    Map<String, Integer> calledMethods = logCaller.a;
                    Integer previous = calledMethods.get("onMoveToForeground");
                    int times = previous != null ? previous : 0;
                    // Bit 1 marks onMoveToForeground as already called for this logger, so it runs
                    // at most once per logger.
                    boolean alreadyCalled = (times & 1) != 0;
                    calledMethods.put("onMoveToForeground", times | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }

                this.app.onMoveToForeground();
            }
        }
    }
}
