// Stand-in for Firebase Remote Config's ConfigFetchHandler: GETs JSON entries from the URL a setting gives.
package configinternal;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import valdedex.malay.thai.translator.R;

/**
 * The server answers {"entries": {key: value, ...}}. Its URL is the default SharedPreferences key
 * "remote_config_url", else the string resource of that name; when both are empty nothing is
 * fetched and the defaults hold.
 */
public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 43200L;

    public final Context context;
    public final ConfigMetadataClient metadataClient;
    public final ConfigCache fetchedCache;
    public final Executor executor;

    public ConfigFetchHandler(Context context, ConfigMetadataClient metadataClient, ConfigCache fetchedCache, Executor executor) {
        this.context = context;
        this.metadataClient = metadataClient;
        this.fetchedCache = fetchedCache;
        this.executor = executor;
    }

    /** Fetches unless the cached fetch is younger than the minimum interval. */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> cachedTask, long minimumIntervalSeconds) {
        // Only the cached fetch time is checked here, while Firebase Remote Config also holds back
        // fetches during a throttling backoff kept in its metadata.
        ConfigContainer cached = cachedTask.isSuccessful() ? cachedTask.getResult() : null;
        if (cached != null && System.currentTimeMillis() - cached.fetchTime.getTime() < minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(cached);
        }
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("remote_config_url", context.getString(R.string.remote_config_url));
        if (url.isEmpty()) {
            return Tasks.forException(new IOException("No remote config URL is set"));
        }
        try {
            // The request runs on the calling thread, and the executor and metadataClient fields
            // are never used, unlike Firebase Remote Config, which fetches on a background
            // executor.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Remote config fetch answered " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                JSONObject entries = new JSONObject(body.toString(StandardCharsets.UTF_8.name())).getJSONObject("entries");
                return fetchedCache.put(new ConfigContainer(entries, new Date(), new JSONArray(), new JSONObject()));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
