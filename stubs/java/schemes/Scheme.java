// Stand-in for Apache HttpClient's Scheme (schemes): a named protocol scheme.
package schemes;

public final class Scheme {
    public final String name;

    public Scheme(String name) {
        this.name = name;
    }
}
