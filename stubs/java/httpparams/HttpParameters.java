// Stand-in for Apache HttpClient's HttpParams (httpparams): named parameters with defaults.
package httpparams;

import java.util.HashMap;
import java.util.Map;

public final class HttpParameters {
    public final Map<String, Object> values = new HashMap<>();

    public boolean getBoolean(String name, boolean defaultValue) {
        Object value = values.get(name);
        return value == null ? defaultValue : (Boolean) value;
    }

    /**
     * The default comes first here, unlike HttpParams.getIntParameter(name, defaultValue).
     */
    public int getInt(int defaultValue, String name) {
        Object value = values.get(name);
        return value == null ? defaultValue : (Integer) value;
    }
}
