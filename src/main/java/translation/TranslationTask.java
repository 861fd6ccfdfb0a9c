/*
 * Sends one HTTP translation request off the main thread. The request URL is built from the
 * configured server, the two languages and the text, and the whole response body is read. The
 * translated segments are joined and published through the static result field, and only then is
 * the handler signalled. The receiver has to read result when it gets message 0, because every
 * task writes the same static field.
 */
package translation;

import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import valdedex.malay.thai.translator.R;

/**
 * Translates one text on a background thread. The joined translation is left in result, then the
 * handler gets what 0 (result) or 1 (failure).
 */
public final class TranslationTask extends Thread {
    /**
     * Static, so each task overwrites the value left by the one before; it is null after a
     * failure.
     */
    public static String result;

    private final Context context;
    private final String text;
    private final String sourceLanguage;
    private final String targetLanguage;
    private final Handler handler;

    public TranslationTask(Context context, String text, String sourceLanguage, String targetLanguage, Handler handler) {
        this.context = context;
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            // The server is a setting: the string resource, unless the preferences name another.
            String server = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("translate_server", context.getString(R.string.translate_server));
            // Each query value is URL-encoded as UTF-8, so spaces, ampersands and non-Latin text
            // survive in the query string; the server value is prepended as given.
            URL url = new URL(server + "/translate_a/single?client=gtx&sl=" + URLEncoder.encode(sourceLanguage, "UTF-8")
                    + "&tl=" + URLEncoder.encode(targetLanguage, "UTF-8") + "&dt=t&q=" + URLEncoder.encode(text, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Ten seconds to connect and ten for each read; a timeout throws, and the catch below
            // turns it into message 1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies the stream in chunks of up to 4096 bytes and stops once read no longer
                // returns a positive count.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                // Runs whether the read succeeded or threw, so the connection is released on both
                // paths.
                connection.disconnect();
            }
            // The answer's first element lists the segments; each starts with its translation.
            JSONArray segments = new JSONArray(body.toString("UTF-8")).getJSONArray(0);
            StringBuilder translation = new StringBuilder();
            // For example, segments [["Hello. ", ...], ["World", ...]] join to "Hello. World".
            for (int i = 0; i < segments.length(); i++) {
                translation.append(segments.getJSONArray(i).getString(0));
            }
            result = translation.toString();
            // result is assigned before the message is sent, so a receiver that handles what 0
            // finds the new text.
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            // Any failure, including an HTTP error status (getInputStream throws for it) or
            // malformed JSON, clears result and sends 1.
            result = null;
            handler.sendEmptyMessage(1);
        }
    }
}
