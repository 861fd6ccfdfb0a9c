package app.listeners;

import java.util.Map;

import valdedex.malay.thai.translator.MyApplication;

public final class AdMapUtil implements u3.OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(u3.b_2 status) {
        scanAdConfigs(status);
    }

    /**
     * Iterates over the adapter status map of the given status.
     *
     * @param configs status holding the adapter map
     */
    public static void scanAdConfigs(u3.b_2 configs) {
        int DEFAULT_CODE = MyApplication.DEFAULT_CODE;
        // The map comes from configs.m(). An empty map means the loop body never runs.
        Map<String, u3.a_2> map = configs.m();
        for (String key : map.keySet()) {
            u3.a_2 adConfig = map.get(key);
        }
    }
}
