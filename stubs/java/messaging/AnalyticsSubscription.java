// Stand-in for Firebase In-App Messaging's analytics events subscription (messaging).
package messaging;

public final class AnalyticsSubscription {
    public final Connector connector;
    public Object handle;

    public AnalyticsSubscription(Connector connector) {
        this.connector = connector;
    }

    /** Stand-in for the analytics connector: registers a listener for an origin, gives a handle. */
    public interface Connector {
        Object register(String origin, Object listener);
    }
}
