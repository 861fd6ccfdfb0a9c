// Stand-in for the Measurement runtime (app.ui2): holds the service log.
package app.ui2;

public final class ServiceRuntime {
    public final ServiceLog log;

    public ServiceRuntime(ServiceLog log) {
        this.log = log;
    }

    public static void checkInitialized(ServiceLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
