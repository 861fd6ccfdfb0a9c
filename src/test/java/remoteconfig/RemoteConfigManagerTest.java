/*
 * Exercises the remote config manager end to end: defaults loaded from XML, fetches from a local
 * HTTP stub, activation, and the minimum fetch interval, then the defaults parser on its own
 * against malformed input. The first test drives the manager from getInstance through its
 * background executor, so each fetch is followed by drain before values are read. The second test
 * builds a manager on an inline executor, so every call has finished by the time it returns. A
 * context wrapper and a proxied parser feed hand-written XML to setDefaultsFromXml without a
 * packaged resource file.
 */
package remoteconfig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import android.util.Xml;

import appcore.CoreAppInitProvider;

import com.sun.net.httpserver.HttpServer;

import configinternal.ConfigCache;
import configinternal.ParameterHandler;

import executors.InlineExecutor;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class RemoteConfigManagerTest {

    /**
     * Overwrites the JSON body that the stub server returns with a single top banner entry; each
     * call replaces the whole file, so earlier entries are not kept.
     */
    private static void putEntries(Path file, String topBanner) throws Exception {
        Files.writeString(file, "{\"entries\":{\"app_topbanner_tag\":\"" + topBanner + "\"}}");
    }

    /** Lets the fetch, then the activation it queues, finish on the manager's thread. */
    private static void drain(RemoteConfigManager manager) throws Exception {
        ((ExecutorService) manager.executor).submit(() -> { }).get();
        ((ExecutorService) manager.executor).submit(() -> { }).get();
    }

    @Test
    public void fetchActivatesServerValuesOverDefaultsWithinMinimumInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system creates the manifest's init provider at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
        // Every step below acts on this one instance, so fetched values and settings carry over
        // from step to step.
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        // Registers default settings; the later steps show these keep a nonzero minimum fetch
        // interval, because a second fetch under them changes nothing.
        manager.addRealtimeListener(new RemoteConfigSettings());
        manager.setDefaultsFromXml();
        // No server URL set: nothing is fetched and the defaults hold.
        manager.fetchConfigs();
        drain(manager);
        // "come" comes from the XML defaults; an unknown key reads as the empty string rather than
        // null.
        assertEquals("come", manager.getString("app_topbanner_tag"));
        assertEquals("", manager.getString("no_such_key"));

        Path file = Files.createTempFile("remote_config", ".json");
        // Port 0 lets the system pick a free port, which is why the URL below reads the port back
        // from the server's address.
        HttpServer server = StubServer.start(0, file);
        try {
            putEntries(file, "gone");
            // commit writes synchronously, so the URL is stored before fetchConfigs reads it.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("remote_config_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/remote_config").commit();
            manager.fetchConfigs();
            drain(manager);
            assertEquals("gone", manager.getString("app_topbanner_tag"));
            // The served JSON has no bottom banner entry, so activation overrides key by key and
            // the default for that key survives.
            assertEquals("come", manager.getString("app_bottombanner_tag"));

            // Within the minimum interval the last fetch stands; an interval of 0 fetches again.
            putEntries(file, "again");
            manager.fetchConfigs();
            drain(manager);
            assertEquals("gone", manager.getString("app_topbanner_tag"));
            RemoteConfigSettings settings = new RemoteConfigSettings();
            settings.minimumFetchIntervalInSeconds = 0L;
            // The new settings replace the minimum interval; draining right after lets any work
            // the change queues finish before the next fetch is queued.
            manager.addRealtimeListener(settings);
            drain(manager);
            manager.fetchConfigs();
            drain(manager);
            assertEquals("again", manager.getString("app_topbanner_tag"));
        } finally {
            // Stops the server with no delay; the temporary file is removed even when an assertion
            // fails.
            server.stop(0);
            Files.delete(file);
        }
    }

    @Test
    public void defaultsParserSkipsBadEntriesAndKeepsThoseBeforeAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XmlPullParser xml = Xml.newPullParser();
        // The entries cover a normal pair, a key with no value, a value with no key, an extra
        // element between key and value, a repeated key, and a truncated tag after the last entry
        // that makes parsing fail.
        xml.setInput(new StringReader("<defaultsMap>"
                + "<entry><key>a</key><value>1</value></entry>"
                + "<entry><key>b</key></entry>"
                + "<entry><value>4</value></entry>"
                + "<entry><key>c</key><note>x</note><value>3</value></entry>"
                + "<entry><key>a</key><value>2</value></entry>"
                + "<entry><key>d</key><value>5</value></entry><broken"));
        // A dynamic proxy presents the plain pull parser as an XmlResourceParser; unwrapping
        // InvocationTargetException lets the parser's own exception reach the manager, as it would
        // from a real resource parser.
        XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(xml, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        Resources base = app.getResources();
        // getXml returns the prepared parser for any id, and the context wrapper hands these
        // resources to the manager in place of a packaged defaults file.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                return parser;
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        ConfigCache activated = new ConfigCache();
        ConfigCache defaults = new ConfigCache();
        // The inline executor runs work on the calling thread, so no drain is needed; the same two
        // caches back both the manager and its parameter handler.
        RemoteConfigManager manager = new RemoteConfigManager(context, null, InlineExecutor.INSTANCE, new ConfigCache(),
                activated, defaults, null, new ParameterHandler(InlineExecutor.INSTANCE, activated, defaults), null);

        manager.setDefaultsFromXml();
        // The repeated key a ends with its later value 2; b had no value and reads as empty; c
        // keeps its value despite the extra element; d was parsed before the broken tag and is
        // kept.
        assertEquals("2", manager.getString("a"));
        assertEquals("", manager.getString("b"));
        assertEquals("3", manager.getString("c"));
        assertEquals("5", manager.getString("d"));
        // Three stored defaults remain: a, c and d. The duplicate a counts once and the incomplete
        // entries are dropped.
        assertEquals(3, defaults.getBlocking().configs.length());
    }
}
