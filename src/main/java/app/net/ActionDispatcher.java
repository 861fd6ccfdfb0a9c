/*
 * Adapts one object to many callback interfaces, with the constructor choosing kind and target and
 * each method casting target to the type it needs, so a method only works on an instance built
 * with a matching target. The work ranges from timed message dismissal, list sorting,
 * speech-result input, analytics subscription, socket creation and connection, side sheet offsets
 * and task failure to header formatting. The protobuf field writers all delegate to the
 * CodedOutput passed to its constructor, which in turn points that output's wrapper back at this
 * object. That back reference lets writeGroup hand the schema a writer bound to the same output.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import tasks.SettableTask;

import com.google.android.gms.internal.ads.StringHelpers;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.protobuf.ByteString;
import com.google.protobuf.LiteSchema;
import com.google.protobuf.CodedOutput;

import stream.Subscriber;

import logging.DebugLog;

import connection.ConnectionParams;

import inapp.DismissType;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import channel.SocketFactory;

import display.DisplayDismisser;

import transport.ChannelConfig;

import timers.TimerCallback;

import errors.ConnectTimeout;

import messaging.DisplayCallbackHandler;

import flow.OnSubscribe;

import valdedex.malay.thai.translator.MainActivity;

import app.ui2.ActionHandler;
import com.google.protobuf.LiteMessage;

/**
 * Like ActionHandler, behaviour depends on kind and target's type; the protobuf writers need a
 * CodedOutput target.
 */
public final class ActionDispatcher implements TimerCallback, OnSubscribe, SocketFactory, functions.Combiner, schemes.Listener, androidx.activity.result.ActivityResultCallback {
    /**
     * Set by each constructor; toString reads it and formats header pairs only when it is 7, while
     * the other methods rely on target's runtime type instead.
     */
    public int kind;
    /**
     * Its required type depends on the method called; the no-argument and SwipeDismissBehavior
     * constructors leave it null.
     */
    public Object target;

    public ActionDispatcher() {
        this.kind = 9;
        this.target = null;
    }

    /**
     * Tells the registered callbacks about an automatic dismissal only when a message is showing
     * and callbacks exist, then dismisses through the controller and activity.
     */
    @Override // timers.TimerCallback
    public final void refresh() {
        display.MessageDisplay messageDisplay = (display.MessageDisplay) this.target;
        if (messageDisplay.controller.message != null) {
            if (messageDisplay.controller.callbacks != null) {
                ((DisplayCallbackHandler) messageDisplay.controller.callbacks).onDismissed(DismissType.AUTO);
            }
        }
        // Runs even when no message is showing, so only the notification is skipped, never the
        // dismissal itself.
        DisplayDismisser.dismiss(messageDisplay.controller, messageDisplay.activity);
    }

    /**
     * Sorts in place with the comparator held in target and returns the same list instance, so the
     * input must be a mutable List.
     */
    @Override // functions.Combiner
    public final Object apply(Object obj) {
        List list = (List) obj;
        Collections.sort(list, (Comparator) this.target);
        return list;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Starting at null lets a missing result intent fall through to the null check below
        // without touching the input.
        ArrayList<String> arrayList = null;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // Only RESULT_OK with a non-null results extra changes the input. The first recognized
        // string replaces the input text.
        if (result.resultCode == Activity.RESULT_OK) {
            Intent intent = result.data;
            if (intent != null) {
                arrayList = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            }
            if (arrayList != null) {
                ((MainActivity) this.target).inputText.setText(arrayList.get(0));
            }
        }
    }

    /**
     * Registers an ActionHandler of kind 11 wrapping the subscriber under the name "fiam", and
     * stores the returned handle on the subscription.
     */
    @Override
    public final void subscribe(Subscriber subscriber) {
        DebugLog.debug("Subscribing to analytics events.");
        messaging.AnalyticsSubscription subscription = (messaging.AnalyticsSubscription) this.target;
        subscription.handle = subscription.connector.register("fiam", new ActionHandler(subscriber, 11));
    }

    @Override
    public final boolean validate(Socket socket) {
        // A closed socket throws IllegalArgumentException; an open one returns false.
        if (socket.isClosed()) {
            throw new IllegalArgumentException("Socket is closed.");
        }
        return false;
    }

    /**
     * Parameters are required; a null socket is replaced with a new unbound Socket, and binding
     * happens only when a local address is given.
     */
    @Override
    public final Socket connectSocket(Socket socket, address.HostAddress remoteAddress, InetSocketAddress localAddress, httpparams.HttpParameters params) throws IOException {
        if (params == null) {
            throw new IllegalArgumentException("HTTP parameters may not be null");
        }
        if (socket == null) {
            socket = new Socket();
        }
        if (localAddress != null) {
            // Address reuse is read from "http.socket.reuseaddr" and applied before bind, since
            // the socket option must be set before binding to have effect.
            socket.setReuseAddress(params.getBoolean("http.socket.reuseaddr", false));
            socket.bind(localAddress);
        }
        // A connect timeout of 0 passed to Socket.connect means wait with no timeout.
        int connectTimeout = params.getInt(0, "http.connection.timeout");
        int soTimeout = ConnectionParams.getSoTimeout(params);
        try {
            // The read timeout is applied before connecting, so it already holds for the first
            // read on the returned socket.
            socket.setSoTimeout(soTimeout);
            socket.connect(remoteAddress, connectTimeout);
            return socket;
        } catch (SocketTimeoutException unused) {
            throw new ConnectTimeout("Connect to " + remoteAddress + " timed out");
        }
    }

    @Override
    public final Socket createSocket() {
        return new Socket();
    }

    @Override
    public final int getDefaultPort() {
        // Maps the config's negotiation value by ordinal: ordinal 0 returns 443, ordinal 1 returns
        // 80, and any other ordinal throws AssertionError naming the negotiation type.
        int negotiation = ((ChannelConfig) this.target).negotiation;
        int ordinal = helpers.Ordinals.ordinalOf(negotiation);
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 80;
            }
            throw new AssertionError(StringHelpers.negotiationTypeName(negotiation).concat(" not handled"));
        }
        return 443;
    }

    public final int getVisibleOffset() {
        // Clamped at 0. Example: parent width 300 and child width 100 give 200; 300 and 350 give 0.
        return Math.max(0, getMaxOffset() - ((SideSheetBehavior) this.target).childWidth);
    }

    public final int getMaxOffset() {
        // The maximum offset is the parent width, which getVisibleOffset reduces by the child
        // width.
        return ((SideSheetBehavior) this.target).parentWidth;
    }

    /**
     * Completes the task only if the compare-and-set from null to the Failure succeeds, so a task
     * whose value is already set keeps it and is not completed again here.
     */
    public final void setFailure(Exception exc) {
        SettableTask task = (SettableTask) this.target;
        int flags = SettableTask.defaultFlags;
        task.getClass();
        future.Failure failure = new future.Failure(exc);
        if (future.BaseFuture.helper.compareAndSetValue(task, null, failure)) {
            future.BaseFuture.complete(task);
        }
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutput output = (CodedOutput) this.target;
        // Written as a fixed 64-bit field of the raw IEEE 754 bits; 1.0 becomes
        // 0x3FF0000000000000, and NaN bit patterns are kept as they are.
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeInt32(int fieldNumber, int obj) throws IOException {
        ((CodedOutput) this.target).writeInt32(fieldNumber, obj);
    }

    /**
     * Same encoding as writeUInt64, an unsigned 64-bit varint.
     */
    public final void writeRawVarint64(int fieldNumber, long obj) throws IOException {
        ((CodedOutput) this.target).writeUInt64(fieldNumber, obj);
    }

    public final void writeBool(int fieldNumber, boolean obj) throws IOException {
        ((CodedOutput) this.target).writeBool(fieldNumber, obj);
    }

    public final void writeBytes(int fieldNumber, ByteString bytes) throws IOException {
        ((CodedOutput) this.target).writeBytes(fieldNumber, bytes);
    }

    public final void writeFixed32(int fieldNumber, int obj) throws IOException {
        ((CodedOutput) this.target).writeFixed32(fieldNumber, obj);
    }

    /**
     * Signed and unsigned fixed 64-bit values share the same eight bytes, so this delegates to
     * writeFixed64.
     */
    public final void writeSFixed64(int fieldNumber, long obj) throws IOException {
        ((CodedOutput) this.target).writeFixed64(fieldNumber, obj);
    }

    /**
     * Takes the value before the field number, unlike the other writers; the raw float bits go out
     * as fixed 32-bit, so 1.0f becomes 0x3F800000.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        CodedOutput output = (CodedOutput) this.target;
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Enum values are written as their int32 number.
     */
    public final void writeEnum(int fieldNumber, int obj) throws IOException {
        ((CodedOutput) this.target).writeInt32(fieldNumber, obj);
    }

    /**
     * A group is the start tag (wire type 3), then the message fields written by the schema
     * through output.wrapper, then the end tag (wire type 4) with the same field number; swapping
     * these steps would break the framing a reader expects.
     */
    public final void writeGroup(int fieldNumber, LiteSchema schema, Object obj) throws IOException {
        CodedOutput output = (CodedOutput) this.target;
        LiteMessage message = (LiteMessage) obj;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeMessage(int fieldNumber, LiteSchema schema, Object obj) throws IOException {
        ((CodedOutput) this.target).writeMessage(fieldNumber, (LiteMessage) obj, schema);
    }

    public final void writeUInt64(int fieldNumber, long obj) throws IOException {
        ((CodedOutput) this.target).writeUInt64(fieldNumber, obj);
    }

    public final void writeUInt32(int fieldNumber, int obj) throws IOException {
        ((CodedOutput) this.target).writeUInt32(fieldNumber, obj);
    }

    public final void writeFixed64(int fieldNumber, long obj) throws IOException {
        ((CodedOutput) this.target).writeFixed64(fieldNumber, obj);
    }

    /**
     * ZigZag maps signed to unsigned so small negatives stay short: the arithmetic shift gives all
     * ones for negatives, so -1 gives -1 ^ -2 = 1, 1 gives 0 ^ 2 = 2, and -2 gives -1 ^ -4 = 3.
     */
    public final void writeSInt32(int fieldNumber, int obj) throws IOException {
        ((CodedOutput) this.target).writeUInt32(fieldNumber, (obj >> 31) ^ (obj << 1));
    }

    /**
     * The same ZigZag mapping in 64 bits, with the sign spread by a shift of 63.
     */
    public final void writeSInt64(int fieldNumber, long obj) throws IOException {
        ((CodedOutput) this.target).writeUInt64(fieldNumber, (obj >> 63) ^ (obj << 1));
    }

    /**
     * Same encoding as writeUInt32.
     */
    public final void writeVarint32(int fieldNumber, int obj) throws IOException {
        ((CodedOutput) this.target).writeUInt32(fieldNumber, obj);
    }

    /**
     * Callers must pass a target of the type that the methods later called will cast it to.
     */
    public ActionDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Leaves target null; the clamps to 0..1 keep 0.1 and 0.6 as they are, and swipe direction 0
     * is set on the behavior.
     */
    public ActionDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 1;
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    /**
     * Kind 6 with the config as target, which getDefaultPort reads.
     */
    public ActionDispatcher(ChannelConfig config) {
        this(config, 6);
    }

    /**
     * Kind ends as 7 whatever value is passed.
     */
    public ActionDispatcher(headers.HeadersBuilder builder, int kind) {
        this(builder);
        this.kind = 7;
    }

    /**
     * Null output throws NullPointerException("output"). The output's wrapper field points back at
     * this dispatcher, and writeGroup passes it to the schema.
     */
    public ActionDispatcher(CodedOutput output) {
        this.kind = 5;
        if (output != null) {
            this.target = output;
            output.wrapper = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public ActionDispatcher(SideSheetBehavior sideSheetBehavior) {
        // getVisibleOffset and getMaxOffset read their widths from this behavior.
        this.kind = 0;
        this.target = sideSheetBehavior;
    }

    public ActionDispatcher(headers.HeadersBuilder builder) {
        this.kind = 7;
        // Copies the builder's flat list into an array laid out as name, value, name, value, which
        // toString reads in pairs; later changes to the builder's list do not reach this array.
        this.target = (String[]) builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    public ActionDispatcher(ActionHandler schemeRegistry) {
        this.kind = 10;
        // A null registry throws IllegalArgumentException before target is set.
        if (schemeRegistry != null) {
            this.target = schemeRegistry;
        } else {
            throw new IllegalArgumentException("SchemeRegistry must not be null.");
        }
    }

    @Override
    public final String toString() {
        // Kind 7 prints one "name: value" line per pair: ["Host","a","Accept","b"] gives "Host:
        // a\nAccept: b\n"; an odd length drops the last name, since 3 / 2 gives 1 pair. Other
        // kinds use Object.toString.
        switch (this.kind) {
            case 7:
                StringBuilder builder = new StringBuilder();
                int pairCount = ((String[]) this.target).length / 2;
                for (int index = 0; index < pairCount; index++) {
                    int nameIndex = index * 2;
                    String value = null;
                    String name;
                    if (nameIndex >= 0) {
                        String[] namesAndValues = (String[]) this.target;
                        if (nameIndex < namesAndValues.length) {
                            name = namesAndValues[nameIndex];
                        } else {
                            name = null;
                        }
                    } else {
                        name = null;
                    }
                    builder.append(name);
                    builder.append(": ");
                    int valueIndex = nameIndex + 1;
                    if (valueIndex >= 0) {
                        String[] namesAndValues = (String[]) this.target;
                        if (valueIndex < namesAndValues.length) {
                            value = namesAndValues[valueIndex];
                        }
                    }
                    builder.append(value);
                    builder.append("\n");
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
