// Stand-in for gRPC OkHttp's stream transport state (transport): started on a connection with its path.
package transport;

public final class StreamState {
    public final Object lock = new Object();
    public String path;

    public static void start(StreamState state, rpc.Connection connection, String path) {
        state.path = path;
        connection.start(state);
    }
}
