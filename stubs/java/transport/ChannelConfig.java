// Stand-in for gRPC OkHttp's channel builder (transport): its unboxed negotiation type (1 TLS, 2 plaintext).
package transport;

public final class ChannelConfig {
    public int negotiation;

    public ChannelConfig(int negotiation) {
        this.negotiation = negotiation;
    }
}
