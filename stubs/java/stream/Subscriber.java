// Stand-in for RxJava's FlowableEmitter (stream): the receiver of subscribed events.
package stream;

public interface Subscriber {
}
