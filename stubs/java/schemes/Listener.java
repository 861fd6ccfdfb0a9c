// Stand-in for gRPC's channel-builder default port provider (schemes).
package schemes;

public interface Listener {
    int getDefaultPort();
}
