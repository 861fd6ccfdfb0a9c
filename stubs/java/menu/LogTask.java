// Stand-in for the Measurement log-event task (menu): logs the event on the service's scheduler.
package menu;

import android.os.Bundle;

public final class LogTask implements Runnable {
    private final app.ui2.ActionHandler logger;
    private final String name;
    private final Bundle params;

    public LogTask(app.ui2.ActionHandler logger, String name, Bundle params) {
        this.logger = logger;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((app.ui2.EventService) logger.target).log(name, params);
    }
}
