// Stand-in for gRPC OkHttp's client transport (rpc): keeps the streams started on it.
package rpc;

import java.util.ArrayList;
import java.util.List;

public class Connection {
    public final List<transport.StreamState> streams = new ArrayList<>();

    public void start(transport.StreamState state) {
        streams.add(state);
    }
}
