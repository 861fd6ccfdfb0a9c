// Stand-in for RxJava's FlowableOnSubscribe (flow).
package flow;

import stream.Subscriber;

public interface OnSubscribe {
    void subscribe(Subscriber subscriber);
}
