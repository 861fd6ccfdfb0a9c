// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization): status per adapter.
package u3;

import java.util.Map;

public class b_2 {
    private final Map<String, a_2> adapters;

    public b_2(Map<String, a_2> adapters) {
        this.adapters = adapters;
    }

    public Map<String, a_2> m() {
        return adapters;
    }
}
