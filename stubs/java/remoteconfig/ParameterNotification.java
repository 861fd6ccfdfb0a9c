// Stand-in for Firebase Remote Config's listener notification runnable (kind 7: a parameter was read).
package remoteconfig;

import configinternal.ConfigContainer;

public final class ParameterNotification implements Runnable {
    public final ParameterListener listener;
    public final String key;
    public final ConfigContainer container;
    public final int kind;

    public ParameterNotification(ParameterListener listener, String key, ConfigContainer container, int kind) {
        this.listener = listener;
        this.key = key;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onParameterRead(key, container);
    }
}
