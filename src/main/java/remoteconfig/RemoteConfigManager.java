/*
 * Reads and refreshes string configuration held in three caches: fetched, activated and defaults.
 * fetchConfigs chains reading the fetched cache, a fetch continuation that gets the stored minimum
 * interval, a callback and then activation on this manager's executor. getString looks in the
 * activated config first, and a value found there is also announced to parameter listeners on the
 * handler's executor. It then tries the defaults and finally returns an empty string.
 * setDefaultsFromXml fills the defaults cache from key and value pairs inside entry elements of an
 * XML resource.
 */
package remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import abt.AbtComponent;

import appcore.CoreApp;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configinternal.ConfigCache;
import configinternal.ConfigContainer;
import configinternal.ConfigFetchHandler;
import configinternal.ConfigMetadataClient;
import configinternal.ParameterHandler;

import executors.InlineExecutor;

import holder.ValueHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import tasks.TaskCallable;

import valdedex.malay.thai.translator.R;
import app.listeners.TaskCallbacks;

public final class RemoteConfigManager {
    public final Context context;
    public final AbtComponent abt;
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ParameterHandler parameterHandler;
    public final ConfigMetadataClient metadataClient;

    public RemoteConfigManager(Context context, AbtComponent abt, Executor executor, ConfigCache fetchedCache, ConfigCache activatedCache, ConfigCache defaultsCache, ConfigFetchHandler fetchHandler, ParameterHandler parameterHandler, ConfigMetadataClient metadataClient) {
        this.context = context;
        this.abt = abt;
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.fetchHandler = fetchHandler;
        this.parameterHandler = parameterHandler;
        this.metadataClient = metadataClient;
    }

    public static RemoteConfigManager getInstance() {
        CoreApp app = CoreApp.getInstance();
        // The app is checked before the component lookup, so a deleted app fails here instead of
        // returning a manager.
        app.checkNotDeleted();
        return ((RemoteConfigComponent) app.components.get(RemoteConfigComponent.class)).getDefault();
    }

    /**
     * Each element must be a JSON object, or getJSONObject throws. Values are coerced to strings,
     * so [{"a":1}] becomes a list holding one map with "a" mapped to "1".
     */
    public static ArrayList jsonArrayToList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < jSONArray.length(); index++) {
            HashMap hashMap = new HashMap();
            JSONObject jSONObject = jSONArray.getJSONObject(index);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jSONObject.getString(next));
            }
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    public final void fetchConfigs() {
        ConfigMetadataClient fetchMetadata = fetchHandler.metadataClient;
        long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;
        // The interval saved under "minimum_fetch_interval_in_seconds" wins. The class default
        // applies only when nothing is saved.
        long minimumInterval = fetchMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        Task cachedTask = fetchHandler.fetchedCache.get();
        Executor fetchExecutor = fetchHandler.executor;
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumInterval, 3);
        // continueWithTask runs the fetch once the cached read completes, even if that read
        // failed. The two onSuccessTask stages run only if the step before them succeeded, so a
        // failed fetch skips activation.
        cachedTask.continueWithTask(fetchExecutor, fetchContinuation).onSuccessTask(InlineExecutor.INSTANCE, new TaskCallbacks(4)).onSuccessTask(this.executor, new ActivateContinuation(this));
    }

    public final String getString(String key) {
        String value;
        ParameterHandler handler = this.parameterHandler;
        ConfigContainer container = ParameterHandler.getConfig(handler.activatedCache);
        String defaultValue = null;
        try {
            // A missing key makes getString throw, and a missing container gives null. Either case
            // leaves value null and falls through to the defaults.
            value = container != null ? container.configs.getString(key) : null;
        } catch (JSONException e) {
            value = null;
        }
        if (value != null) {
            // Listeners are notified only for values taken from the activated config. Defaults and
            // the empty fallback notify no one.
            ConfigContainer activatedContainer = ParameterHandler.getConfig(handler.activatedCache);
            if (activatedContainer != null) {
                // Iteration holds the listener set's lock. Each notification is handed to the
                // executor, so getString returns without waiting for listeners.
                synchronized (handler.listeners) {
                    Iterator it = ((HashSet) handler.listeners).iterator();
                    while (it.hasNext()) {
                        handler.executor.execute(new ParameterNotification((ParameterListener) it.next(), key, activatedContainer, 7));
                    }
                }
            }
            return value;
        }
        ConfigContainer defaultsContainer = ParameterHandler.getConfig(handler.defaultsCache);
        if (defaultsContainer != null) {
            try {
                defaultValue = defaultsContainer.configs.getString(key);
            } catch (JSONException unused) {
            }
        }
        if (defaultValue != null) {
            value = defaultValue;
        } else {
            Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
            // Since both earlier paths yield only non-null values, getString never returns null. A
            // key missing everywhere yields "" and a warning.
            value = "";
        }
        return value;
    }

    public final void setDefaultsFromXml() {
        HashMap hashMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                String name = null;
                String entryKey = null;
                String entryValue = null;
                // The loop works as a small state machine. A start tag records its name and any
                // end tag clears it. Text under key or value fills the pending pair, and the end
                // of an entry commits that pair. For example,
                // <entry><key>a</key><value>b</value></entry> adds "a" mapped to "b".
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        name = xml.getName();
                    } else if (eventType != XmlPullParser.END_TAG) {
                        if (eventType == XmlPullParser.TEXT && name != null) {
                            // 106079 and 111972721 are the hash codes of "key" and "value"
                            int hashCode = name.hashCode();
                            String tag;
                            if (hashCode != 106079) {
                                tag = hashCode == 111972721 && name.equals("value") ? "value" : null;
                            } else {
                                tag = name.equals("key") ? "key" : null;
                            }
                            // Text whose enclosing tag is neither key nor value is not stored and
                            // only logs a warning.
                            if (tag == null) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else if (tag.equals("key")) {
                                entryKey = xml.getText();
                            } else {
                                entryValue = xml.getText();
                            }
                        }
                    } else {
                        // An entry missing its key or value is skipped. The pending pair is reset
                        // at every entry end, so half of one entry never combines with the next.
                        if (xml.getName().equals("entry")) {
                            if (entryKey != null && entryValue != null) {
                                hashMap.put(entryKey, entryValue);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            entryKey = null;
                            entryValue = null;
                        }
                        // Clearing the name on each end tag keeps text after a closing tag from
                        // being taken as a key or value.
                        name = null;
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops reading, but the entries collected so far are still stored as
            // defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ValueHolder valueHolder = new ValueHolder(16);
            // Only the configs are taken from the parsed map. The fetch time, entries and extras
            // passed to the container are whatever the holder has.
            valueHolder.configs = new JSONObject(hashMap);
            ConfigContainer container = new ConfigContainer((JSONObject) valueHolder.configs, (Date) valueHolder.fetchTime, (JSONArray) valueHolder.entries, (JSONObject) valueHolder.extras);
            // The put runs asynchronously and its task is not awaited, so the defaults may not yet
            // be in the cache when this method returns.
            this.defaultsCache.put(container).onSuccessTask(InlineExecutor.INSTANCE, new TaskCallbacks(3));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
    }

    public final void addRealtimeListener(RemoteConfigSettings listener) {
        // The callable runs on this manager's executor. Its task is not returned, so the caller
        // cannot see whether registration succeeded.
        Tasks.call(this.executor, new TaskCallable(this, 2, listener));
    }
}
