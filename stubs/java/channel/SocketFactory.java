// Stand-in for Apache HttpClient's SchemeSocketFactory (channel).
package channel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface SocketFactory {
    /**
     * Takes no HttpParams, unlike HttpClient's createSocket.
     */
    Socket createSocket();

    Socket connectSocket(Socket socket, address.HostAddress remoteAddress, InetSocketAddress localAddress, httpparams.HttpParameters params) throws IOException;

    boolean validate(Socket socket);
}
