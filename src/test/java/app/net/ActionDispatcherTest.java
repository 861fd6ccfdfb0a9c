/*
 * ActionDispatcher is built with many argument types, and each test checks the behaviour that one
 * constructor gives it. Those roles are a socket factory whose default port depends on the channel
 * config, a protobuf field writer over a CodedOutputStream, and a header text taken from a
 * builder. The rest are an in-place list sort, side-sheet offsets and swipe-dismiss setup, a
 * settable task that keeps its first failure, auto-dismiss of a shown message and an analytics
 * subscription. The protobuf writes are verified by reading the bytes back with protobuf-java's
 * CodedInputStream, tag by tag. Sockets connect to a local ServerSocket on an ephemeral port.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import address.HostAddress;
import app.ui2.ActionHandler;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LiteMessage;
import com.google.protobuf.LiteSchema;
import com.google.protobuf.CodedOutput;
import display.DisplayDismisser;
import display.MessageDisplay;
import errors.ConnectTimeout;
import headers.HeadersBuilder;
import httpparams.HttpParameters;
import inapp.DismissType;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import messaging.AnalyticsSubscription;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stream.Subscriber;
import tasks.SettableTask;
import transport.ChannelConfig;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    @Test
    public void socketFactoryConnectsWithParametersAndRefusesBadInput() throws Exception {
        // ChannelConfig 1 gives default port 443 and ChannelConfig 2 gives 80.
        ActionDispatcher factory = new ActionDispatcher(new ChannelConfig(1));
        assertEquals(443, factory.getDefaultPort());
        assertEquals(80, new ActionDispatcher(new ChannelConfig(2)).getDefaultPort());
        // Port 0 picks a free port, and the backlog of 1 keeps the queue small enough to fill
        // below.
        try (ServerSocket server = new ServerSocket(0, 1)) {
            HostAddress remote = new HostAddress("localhost", server.getLocalPort());
            HttpParameters params = new HttpParameters();
            params.values.put("http.socket.reuseaddr", true);
            params.values.put("http.socket.timeout", 1234);
            // InetSocketAddress(0) binds the local side to any free port; the connected socket
            // must show reuse-address on and the 1234 ms read timeout.
            Socket socket = factory.connectSocket(factory.createSocket(), remote, new InetSocketAddress(0), params);
            assertTrue(socket.isConnected() && socket.getReuseAddress());
            assertEquals(1234, socket.getSoTimeout());
            // validate returns false for an open plain socket and throws once it is closed. Null
            // params are refused with IllegalArgumentException, while a null socket alone, as in
            // the loop below, makes the factory create one.
            assertFalse(factory.validate(socket));
            socket.close();
            assertThrows(IllegalArgumentException.class, () -> factory.validate(socket));
            assertThrows(IllegalArgumentException.class, () -> factory.connectSocket(null, remote, null, null));

            // The backlog is full once the first socket is queued and a few more wait: later connects time out.
            List<Socket> filling = new ArrayList<>();
            // With a 200 ms connect timeout the loop stops at the first ConnectTimeout or after 8
            // attempts; the message must name the remote address.
            params.values.put("http.connection.timeout", 200);
            ConnectTimeout timeout = null;
            for (int i = 0; i < 8 && timeout == null; i++) {
                try {
                    filling.add(factory.connectSocket(null, remote, null, params));
                } catch (ConnectTimeout e) {
                    timeout = e;
                }
            }
            // The queued sockets are closed before asserting so they are released whatever the
            // outcome.
            for (Socket s : filling) {
                s.close();
            }
            assertEquals("Connect to " + remote + " timed out", timeout.getMessage());
        }
    }

    @Test
    public void protobufWritesDecodeWithProtobufJava() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        ActionDispatcher w = new ActionDispatcher(new CodedOutput(out));
        // The schema's reported size matches what writeTo writes, one int32 field 1 = 42, so the
        // length prefix of the nested message fits its body; both the group and the message hold
        // that single field.
        LiteSchema schema = new LiteSchema() {
            @Override
            public int getSerializedSize(LiteMessage message) {
                return CodedOutputStream.computeInt32Size(1, 42);
            }

            @Override
            public void writeTo(LiteMessage message, Object writer) throws java.io.IOException {
                ((ActionDispatcher) writer).writeInt32(1, 42);
            }
        };
        // The pattern is compared as raw 64 bits after reading back, which shows the double's bits
        // were written unchanged.
        long nanBits = 0x7ff8000000000123L;
        w.writeInt32(1, -5);
        w.writeRawVarint64(2, 1L << 40);
        w.writeBool(3, true);
        w.writeBytes(4, ByteString.copyFromUtf8("hi"));
        w.writeFixed32(5, 7);
        w.writeSFixed64(6, -9);
        w.writeFloat(1.5f, 7);
        w.writeEnum(8, 2);
        // -1 as uint64 must come back as -1 from the unsigned varint reader; fields 12 and 13 are
        // zigzag sint values, so -3 and Long.MIN_VALUE must decode with readSInt32 and readSInt64.
        w.writeUInt64(9, -1L);
        w.writeUInt32(10, 300);
        w.writeFixed64(11, 12);
        w.writeSInt32(12, -3);
        w.writeSInt64(13, Long.MIN_VALUE);
        w.writeVarint32(14, 150);
        w.writeDouble(15, Double.longBitsToDouble(nanBits));
        // Field 16 is a group: a start tag with wire type 3, the inner field, then an end tag with
        // wire type 4. Field 17 is length-delimited with wire type 2.
        w.writeGroup(16, schema, new LiteMessage() { });
        w.writeMessage(17, schema, new LiteMessage() { });
        out.flush();

        CodedInputStream in = CodedInputStream.newInstance(bytes.toByteArray());
        tag(in, 1, 0);
        assertEquals(-5, in.readInt32());
        tag(in, 2, 0);
        assertEquals(1L << 40, in.readInt64());
        tag(in, 3, 0);
        assertTrue(in.readBool());
        tag(in, 4, 2);
        assertEquals("hi", in.readStringRequireUtf8());
        tag(in, 5, 5);
        assertEquals(7, in.readFixed32());
        tag(in, 6, 1);
        assertEquals(-9, in.readSFixed64());
        tag(in, 7, 5);
        assertEquals(1.5f, in.readFloat(), 0f);
        tag(in, 8, 0);
        assertEquals(2, in.readEnum());
        tag(in, 9, 0);
        assertEquals(-1L, in.readUInt64());
        tag(in, 10, 0);
        assertEquals(300, in.readUInt32());
        tag(in, 11, 1);
        assertEquals(12, in.readFixed64());
        tag(in, 12, 0);
        assertEquals(-3, in.readSInt32());
        tag(in, 13, 0);
        assertEquals(Long.MIN_VALUE, in.readSInt64());
        tag(in, 14, 0);
        assertEquals(150, in.readUInt32());
        tag(in, 15, 1);
        assertEquals(nanBits, in.readRawLittleEndian64());
        tag(in, 16, 3);
        tag(in, 1, 0);
        assertEquals(42, in.readInt32());
        tag(in, 16, 4);
        tag(in, 17, 2);
        CodedInputStream body = in.readBytes().newCodedInput();
        tag(body, 1, 0);
        assertEquals(42, body.readInt32());
        // Both the nested body and the outer stream must be exhausted, so nothing extra was
        // written.
        assertTrue(body.isAtEnd() && in.isAtEnd());
    }

    /**
     * A tag is the field number shifted left 3, ORed with the wire type: field 4,
     * length-delimited, gives 4 << 3 | 2 = 34.
     */
    private static void tag(CodedInputStream in, int field, int wireType) throws Exception {
        assertEquals(field << 3 | wireType, in.readTag());
    }

    @Test
    public void headersTextIsASnapshotOfTheBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        builder.namesAndValues.addAll(Arrays.asList("Host", "a", "Accept", "b"));
        // Built with kind 3 over the builder; the "X" pair added afterwards is missing from
        // toString, so the text is fixed at construction.
        ActionDispatcher headers = new ActionDispatcher(builder, 3);
        builder.namesAndValues.addAll(Arrays.asList("X", "y"));
        assertEquals("Host: a\nAccept: b\n", headers.toString());
    }

    @Test
    public void applySortsTheListInPlace() {
        List<Integer> list = new ArrayList<>(Arrays.asList(3, 1, 2));
        // apply sorts the same list object and returns it; with a null comparator it sorts in
        // natural order, giving 1, 2, 3.
        assertSame(list, new ActionDispatcher(Comparator.reverseOrder(), 0).apply(list));
        assertEquals(Arrays.asList(3, 2, 1), list);
        // The cast to Object picks the constructor overload for the null comparator.
        new ActionDispatcher((Object) null, 0).apply(list);
        assertEquals(Arrays.asList(1, 2, 3), list);
    }

    @Test
    public void sideSheetOffsetsAndSwipeDismissSetUp() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.parentWidth = 300;
        sheet.childWidth = 100;
        ActionDispatcher offsets = new ActionDispatcher(sheet);
        // Parent 300 and child 100 give a max offset of 300 and a visible offset of 300 - 100 =
        // 200. A child of 350 clamps the visible offset to 0 instead of -50.
        assertEquals(300, offsets.getMaxOffset());
        assertEquals(200, offsets.getVisibleOffset());
        sheet.childWidth = 350;
        assertEquals(0, offsets.getVisibleOffset());

        SwipeDismissBehavior swipe = new SwipeDismissBehavior();
        swipe.swipeDirection = 2;
        // Only constructing over the behaviour sets alpha start 0.1 and end 0.6 and resets
        // swipeDirection from 2 to 0; the dispatcher itself is discarded.
        new ActionDispatcher(swipe);
        assertEquals(0.1f, swipe.alphaStartSwipeDistance, 0f);
        assertEquals(0.6f, swipe.alphaEndSwipeDistance, 0f);
        assertEquals(0, swipe.swipeDirection);
    }

    @Test
    public void settableTaskKeepsTheFirstFailure() {
        SettableTask task = new SettableTask();
        ActionDispatcher setter = new ActionDispatcher(task, 0);
        Exception first = new Exception("first");
        setter.setFailure(first);
        // The second failure is ignored; get throws ExecutionException whose cause is the first
        // one.
        setter.setFailure(new Exception("second"));
        assertSame(first, assertThrows(ExecutionException.class, task::get).getCause());
    }

    @Test
    public void autoDismissReportsOnlyWithMessageAndCallbacks() {
        List<DismissType> heard = new ArrayList<>();
        DisplayDismisser shown = new DisplayDismisser();
        shown.message = "offer";
        shown.callbacks = heard::add;
        // With a message and callbacks, refresh reports AUTO once and clears the message. With no
        // message, nothing is reported, yet the callbacks are still cleared to null.
        new ActionDispatcher(new MessageDisplay(shown, null), 0).refresh();
        assertEquals(Arrays.asList(DismissType.AUTO), heard);
        assertNull(shown.message);

        DisplayDismisser empty = new DisplayDismisser();
        empty.callbacks = heard::add;
        new ActionDispatcher(new MessageDisplay(empty, null), 0).refresh();
        assertEquals(1, heard.size());
        assertNull(empty.callbacks);
    }

    @Test
    public void subscribeRegistersFiamListenerAndKeepsHandle() {
        List<Object> registered = new ArrayList<>();
        AnalyticsSubscription subscription = new AnalyticsSubscription((origin, listener) -> {
            registered.add(origin);
            registered.add(listener);
            return "handle";
        });
        Subscriber subscriber = new Subscriber() { };
        // subscribe registers under origin "fiam" an ActionHandler of kind 11 that targets the
        // subscriber, and keeps the handle the registrar returns.
        new ActionDispatcher(subscription, 0).subscribe(subscriber);
        assertEquals("fiam", registered.get(0));
        ActionHandler listener = (ActionHandler) registered.get(1);
        assertEquals(11, listener.kind);
        assertSame(subscriber, listener.target);
        assertEquals("handle", subscription.handle);
    }
}
