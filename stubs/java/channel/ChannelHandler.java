// Stand-in for gRPC's channel handler type (channel).
package channel;

public interface ChannelHandler {
}
