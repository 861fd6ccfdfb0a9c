// Stand-in for Firebase Remote Config's ConfigContainer builder (kind 16: a container's parts with their defaults).
package holder;

import configinternal.ConfigContainer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ValueHolder {
    public Object configs = new JSONObject();
    public Object fetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
    public Object entries = new JSONArray();
    public Object extras = new JSONObject();
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
