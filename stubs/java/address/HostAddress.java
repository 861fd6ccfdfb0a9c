// Stand-in for Apache HttpClient's HttpInetSocketAddress (address): an InetSocketAddress.
package address;

import java.net.InetSocketAddress;

public final class HostAddress extends InetSocketAddress {
    public HostAddress(String host, int port) {
        super(host, port);
    }
}
