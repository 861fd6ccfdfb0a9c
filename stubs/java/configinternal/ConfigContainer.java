// Stand-in for Firebase Remote Config's ConfigContainer: one set of config values with its fetch time.
package configinternal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray entries;
    public final JSONObject extras;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray entries, JSONObject extras) throws JSONException {
        // A copy, so later changes to the caller's object do not reach the stored values.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.entries = entries;
        this.extras = extras;
    }
}
