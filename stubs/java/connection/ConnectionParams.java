// Stand-in for Apache HttpClient's HttpConnectionParams (connection).
package connection;

import httpparams.HttpParameters;

public final class ConnectionParams {
    public static int getSoTimeout(HttpParameters params) {
        return params.getInt(0, "http.socket.timeout");
    }
}
