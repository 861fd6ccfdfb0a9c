package app.listeners;

import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        scanAdConfigs(status);
    }

    /**
     * Iterates over the adapter status map of the given status.
     *
     * @param configs status holding the adapter map
     */
    public static void scanAdConfigs(InitializationStatus configs) {
        // The map comes from getAdapterStatusMap(). An empty map means the loop body never runs.
        Map<String, AdapterStatus> map = configs.getAdapterStatusMap();
        for (String key : map.keySet()) {
            AdapterStatus adConfig = map.get(key);
        }
    }
}
