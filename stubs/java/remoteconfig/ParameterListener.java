// Stand-in for Firebase Remote Config's personalization listener: told of each value read from the activated configs.
package remoteconfig;

import configinternal.ConfigContainer;

public interface ParameterListener {
    void onParameterRead(String key, ConfigContainer container);
}
