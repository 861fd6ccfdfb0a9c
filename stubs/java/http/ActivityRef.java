// Stand-in for Apache HttpClient's HttpHost (http): host name and scheme name.
package http;

public final class ActivityRef {
    public final String hostName;
    public final String schemeName;

    public ActivityRef(String hostName, String schemeName) {
        this.hostName = hostName;
        this.schemeName = schemeName;
    }
}
