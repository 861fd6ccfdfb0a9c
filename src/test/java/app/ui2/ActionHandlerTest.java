/*
 * ActionHandler, like ActionDispatcher, is built around different objects, and each test checks
 * the behaviour its argument gives it. Those roles are a scheme registry, JSON record encoding,
 * named-entry and zip functions, and event logging through a service. The others are swipe
 * dismissal, request-path building for a session, window insets for a bottom bar, and a context
 * client provider. Robolectric supplies the application and the main looper, and log output is
 * read back through ShadowLog.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Insets;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import backend.ContextClient;
import backend.ContextSource;
import bars.BottomBar;
import messaging.NamedEntryRegistrar;
import com.google.android.material.behavior.SwipeDismissBehavior;
import content.Entry;
import http.HttpHost;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import json.JsonConfig;
import messaging.NamedEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import records.Record;
import rpc.Connection;
import schemes.Scheme;
import transport.Session;
import transport.StreamState;
import views.ViewInsets;
import zip.ZipCoordinator;

@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("unchecked")
    public void schemeRegistryFindsByNameAndHost() {
        ActionHandler registry = new ActionHandler(16);
        Scheme http = new Scheme("http");
        ((ConcurrentHashMap<String, Scheme>) registry.target).put("http", http);
        assertSame(http, registry.getScheme("http"));
        // Lookup by host goes through the host's scheme name "http". An unknown name throws
        // IllegalStateException with the message shown, and a null name or host throws
        // IllegalArgumentException.
        assertSame(http, registry.getSchemeByHost(new HttpHost("example.org", "http")));
        assertEquals("Scheme 'ftp' not registered.", assertThrows(IllegalStateException.class, () -> registry.getScheme("ftp")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> registry.getScheme(null));
        assertThrows(IllegalArgumentException.class, () -> registry.getSchemeByHost(null));
    }

    @Test
    public void writeToEncodesRecordAndFlushes() throws IOException {
        // With the config flag true, null fields are dropped, so only source appears. With it
        // false, nulls are written, including the null inside the events list.
        Map<Class<?>, JsonConfig.Encoder> encoders = Collections.singletonMap(Record.class, (value, context) ->
                context.add("source", ((Record) value).source).add("events", ((Record) value).events));
        // This fallback encoder throws, so the test would fail if any value reached it; 1, "x" and
        // null are written without it.
        JsonConfig.Encoder none = (value, context) -> {
            throw new IOException("no encoder");
        };
        StringWriter out = new StringWriter();
        new ActionHandler(new JsonConfig(encoders, Collections.emptyMap(), none, true), 0)
                .writeTo(new Record("app", null), new BufferedWriter(out));
        assertEquals("{\"source\":\"app\"}", out.toString());

        StringWriter kept = new StringWriter();
        List<Object> events = new ArrayList<>(List.of(1, "x"));
        events.add(null);
        new ActionHandler(new JsonConfig(encoders, Collections.emptyMap(), none, false), 0)
                .writeTo(new Record(null, events), new BufferedWriter(kept));
        assertEquals("{\"source\":null,\"events\":[1,\"x\",null]}", kept.toString());
    }

    @Test
    public void applyMakesNamedEntriesOrZips() {
        ActionHandler named = new ActionHandler(new NamedEntryRegistrar(), 14);
        Entry entry = new Entry();
        // Kind 14 with a registrar turns a two-element array into a NamedEntry; any other length
        // throws, with both sizes in the message.
        NamedEntry result = (NamedEntry) named.apply(new Object[]{"remote", entry});
        assertEquals("remote", result.name);
        assertSame(entry, result.entry);
        assertEquals("Array of size 2 expected but got 1", assertThrows(IllegalArgumentException.class, () -> named.apply(new Object[1])).getMessage());

        // The zipper receives the input inside an array, so "a" becomes "a!". A zipper returning
        // null makes apply throw NullPointerException.
        assertEquals("a!", new ActionHandler(new ZipCoordinator(v -> ((Object[]) v)[0] + "!"), 0).apply("a"));
        ActionHandler nothing = new ActionHandler(new ZipCoordinator(v -> null), 0);
        assertEquals("The zipper returned a null value", assertThrows(NullPointerException.class, () -> nothing.apply("a")).getMessage());
    }

    @Test
    public void logEventPostsToSchedulerAndRefusesEmptyName() {
        EventService service = new EventService();
        ActionHandler logger = new ActionHandler(service, 0);
        // Logging is posted, not immediate: nothing appears until the main looper idles, then one
        // EventService entry containing the name.
        logger.logEvent("translate", new Bundle());
        assertTrue(ShadowLog.getLogsForTag("EventService").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("EventService").get(0).msg.contains("translate"));

        // Neither the empty nor the null name adds an EventService entry. Once a runtime is set,
        // the null name produces one ServiceLog entry saying the AppId is not known.
        logger.logEvent("", new Bundle());
        service.runtime = new ServiceRuntime(new ServiceLog());
        logger.logEvent(null, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("EventService").size());
        assertEquals(1, ShadowLog.getLogsForTag("ServiceLog").size());
        assertTrue(ShadowLog.getLogsForTag("ServiceLog").get(0).msg.contains("AppId not known when logging event"));
    }

    @Test
    public void dismissViewMovesHidesAndTells() {
        List<View> dismissed = new ArrayList<>();
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.listener = dismissed::add;
        View view = new View(app);
        // On a 400-wide view the default direction moves it right to left 400, fades it to alpha 0
        // and tells the listener; direction 1 moves it to -400.
        view.layout(0, 0, 400, 50);
        assertTrue(new ActionHandler(behavior, 0).dismissView(view));
        assertEquals(400, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(List.of(view), dismissed);

        behavior.swipeDirection = 1;
        View left = new View(app);
        left.layout(0, 0, 400, 50);
        new ActionHandler(behavior, 0).dismissView(left);
        assertEquals(-400, left.getLeft());

        // When canSwipeDismissView refuses, dismissView returns false and leaves position, alpha
        // and the listener untouched.
        SwipeDismissBehavior locked = new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View v) {
                return false;
            }
        };
        locked.listener = dismissed::add;
        View kept = new View(app);
        kept.layout(0, 0, 400, 50);
        assertFalse(new ActionHandler(locked, 0).dismissView(kept));
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0f);
        assertEquals(2, dismissed.size());
    }

    @Test
    public void sendRequestBuildsGetPathAndStartsUnderLock() {
        Session session = new Session(new Session.Method("translate.Service/Translate"));
        List<Boolean> locked = new ArrayList<>();
        Connection connection = new Connection() {
            @Override
            public void start(StreamState state) {
                // Records whether start runs while holding the stream state's lock.
                locked.add(Thread.holdsLock(state.lock));
                super.start(state);
            }
        };
        ActionHandler sender = new ActionHandler(session, 0);
        // With no payload the path is "/" plus the method name and GET is off. Bytes 1, 2, 3 are
        // Base64-encoded after "?" as "AQID" and turn GET on. Both calls must start a stream under
        // the lock.
        sender.sendRequest(connection, null);
        assertEquals("/translate.Service/Translate", session.state.path);
        assertFalse(session.useGet);
        sender.sendRequest(connection, new byte[]{1, 2, 3});
        assertEquals("/translate.Service/Translate?AQID", session.state.path);
        assertTrue(session.useGet);
        assertEquals(List.of(true, true), locked);
        assertEquals(2, connection.streams.size());
    }

    @Test
    public void insetsReachBottomBarAndContextProviderBuildsClients() {
        View bar = new View(app);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        // Top margin 5 is preset, and the insets are 1, 2, 3, 4. The left, right and bottom
        // margins take the insets while the top keeps 5, giving 1, 5, 3, 4, and the same insets
        // object is returned unconsumed.
        params.topMargin = 5;
        bar.setLayoutParams(params);
        ViewInsets insets = new ViewInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        assertSame(insets, new ActionHandler(new BottomBar(bar), 0).onApplyWindowInsets(bar, insets));
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        assertEquals(List.of(1, 5, 3, 4), List.of(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));
        assertFalse(insets.insets.isConsumed());

        ActionHandler provider = new ActionHandler(new ContextSource(app), 0);
        // Each call builds a new ContextClient over the same application; a null context makes
        // provideContext throw NullPointerException.
        Object client = provider.provideContext();
        assertSame(app, ((ContextClient) client).context);
        assertNotSame(client, provider.provideContext());
        assertThrows(NullPointerException.class, () -> new ActionHandler(new ContextSource(null), 0).provideContext());
    }
}
