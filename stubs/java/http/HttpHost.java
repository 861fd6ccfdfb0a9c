// Stand-in for Apache HttpClient's HttpHost (http): host name and scheme name.
package http;

public final class HttpHost {
    public final String hostName;
    public final String schemeName;

    public HttpHost(String hostName, String schemeName) {
        this.hostName = hostName;
        this.schemeName = schemeName;
    }
}
