// Stand-in for gRPC OkHttp's client stream (transport): its method, GET flag and transport state.
package transport;

public final class Session {
    public final Method method;
    public final StreamState state = new StreamState();
    public boolean useGet;

    public Session(Method method) {
        this.method = method;
    }

    public static final class Method {
        public final String fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }
}
