/*
 * Feeds messages to EventHandler through dispatchMessage, so each runs synchronously with no
 * looper idling. The third constructor argument is 1 with a player and 2 with a buffer enqueuer.
 * In the player test, messages update the playback state, the prepare and seek acknowledgement
 * counters, the track results and the playback parameters, and reach the attached listeners. In
 * the codec test, a real shadow MediaCodec is used to check input queuing, that only the first
 * error is kept, and that message parameters go back to a static pool.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Looper;

import com.google.android.gms.internal.ads.PlaybackParameters;
import com.google.android.gms.internal.ads.TrackSelectionArray;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.VideoBridge;
import com.google.android.gms.internal.ads.ExoPlaybackException;
import com.google.android.gms.internal.ads.TrackSelectorInfo;
import com.google.android.gms.internal.ads.MessageParams;
import com.google.android.gms.internal.ads.ExoPlayerImpl;
import com.google.android.gms.internal.ads.TrackSelector;
import com.google.android.gms.internal.ads.AsyncBufferEnqueuer;
import com.google.android.gms.internal.ads.PlaybackInfo;
import com.google.android.gms.internal.ads.TrackSelectorResult;
import com.google.android.gms.internal.ads.SourceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class EventHandlerTest {

    private static void send(EventHandler handler, int what, int arg1, Object obj) {
        // obtainMessage packs what, arg1, a zero arg2 and obj, and dispatchMessage calls the
        // handler on this thread at once, unlike sendMessage.
        handler.dispatchMessage(handler.obtainMessage(what, arg1, 0, obj));
    }

    @Test
    public void playerMessagesUpdateStateAndReachBridges() {
        ExoPlayerImpl player = new ExoPlayerImpl(new TrackSelector());
        VideoBridge bridge = new VideoBridge();
        player.listeners.add(new VideoPlayerListener(bridge));
        // A listener with a null bridge sits beside the real one to show that messages still reach
        // the real bridge and do not fail on the empty one.
        player.listeners.add(new VideoPlayerListener(null));
        EventHandler handler = new EventHandler(player, Looper.getMainLooper(), 1);

        // Message 1 carries the new state in arg1; state 3 must land on both the player and the
        // bridge.
        send(handler, 1, 3, null);
        assertEquals(3, player.playbackState);
        assertEquals(3, bridge.state);
        send(handler, 8, 0, new ExoPlaybackException("decoder"));
        assertEquals(1, bridge.events.size());
        assertTrue(bridge.events.get(0).startsWith("onPlayerError"));

        TrackSelectorInfo info = new TrackSelectorInfo();
        // With one prepare acknowledgement pending, a track result is ignored. Message 0
        // acknowledges it, and only then does the same result mark tracks selected and hand its
        // info to the selector.
        player.pendingPrepareAcks = 1;
        send(handler, 3, 0, new TrackSelectorResult(new TrackSelectionArray(), info));
        assertFalse(player.tracksSelected);
        send(handler, 0, 0, null);
        send(handler, 3, 0, new TrackSelectorResult(new TrackSelectionArray(), info));
        assertTrue(player.tracksSelected);
        assertSame(info, player.trackSelector.info);

        // Two seeks pending: message 6 (source info) drops the count to 1 and takes its position,
        // and message 5 does not replace it here. Message 4 with arg1 1 brings the count to 0 and
        // installs its own info.
        player.pendingSeekAcks = 2;
        PlaybackInfo position = new PlaybackInfo();
        send(handler, 6, 0, new SourceInfo("timeline", "manifest", position, 1));
        assertEquals(1, player.pendingSeekAcks);
        assertSame(position, player.playbackInfo);
        send(handler, 5, 0, new PlaybackInfo());
        assertSame(position, player.playbackInfo);
        PlaybackInfo seeked = new PlaybackInfo();
        send(handler, 4, 1, seeked);
        assertEquals(0, player.pendingSeekAcks);
        assertSame(seeked, player.playbackInfo);

        PlaybackParameters parameters = player.playbackParameters;
        // PlaybackParameters(1f, 1f) leaves the existing object in place; speed 2 replaces it. An
        // unknown type 9 throws IllegalStateException.
        send(handler, 7, 0, new PlaybackParameters(1f, 1f));
        assertSame(parameters, player.playbackParameters);
        send(handler, 7, 0, new PlaybackParameters(2f, 1f));
        assertEquals(2f, player.playbackParameters.speed, 0f);
        assertThrows(IllegalStateException.class, () -> send(handler, 9, 0, null));
    }

    @Test
    public void codecMessagesQueueInputReportFirstErrorAndPoolParameters() throws Exception {
        // Registers a shadow decoder with 64 and 64 buffer sizes and a no-op processor so
        // createByCodecName returns a usable codec.
        ShadowMediaCodec.addDecoder("test.decoder", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> { }));
        MediaCodec codec = MediaCodec.createByCodecName("test.decoder");
        codec.configure(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), null, null, 0);
        codec.start();
        AsyncBufferEnqueuer enqueuer = new AsyncBufferEnqueuer(codec);
        EventHandler handler = new EventHandler(enqueuer, Looper.getMainLooper(), 2);
        // The pool is static and shared, so it is emptied first so that the sizes counted below
        // start from zero.
        AsyncBufferEnqueuer.MESSAGE_PARAMS_POOL.clear();

        MessageParams input = new MessageParams();
        input.index = codec.dequeueInputBuffer(0);
        // Message 0 queues the input buffer; on success no error is stored and the params object
        // goes back to the end of the pool.
        send(handler, 0, 0, input);
        assertNull(enqueuer.pendingRuntimeException.get());
        assertSame(input, AsyncBufferEnqueuer.MESSAGE_PARAMS_POOL.peekLast());

        // Queuing the same index again makes the codec throw a CodecException, which is stored
        // instead of thrown. Later failures from message 1 (secure input with cryptoInfo) and from
        // message 7 keep the first. The pool reaches 3 because input is returned after each of the
        // three queue attempts, failed ones included, and message 7 returns nothing.
        send(handler, 0, 0, input);
        assertTrue(enqueuer.pendingRuntimeException.get() instanceof MediaCodec.CodecException);
        RuntimeException first = enqueuer.pendingRuntimeException.get();
        input.cryptoInfo = new MediaCodec.CryptoInfo();
        send(handler, 1, 0, input);
        send(handler, 7, 0, null);
        assertSame(first, enqueuer.pendingRuntimeException.get());
        assertEquals(3, AsyncBufferEnqueuer.MESSAGE_PARAMS_POOL.size());

        // Message 2 opens the condition variable, so block(0) returns true without waiting; the
        // pool size stays 3.
        send(handler, 2, 0, null);
        assertTrue(enqueuer.conditionVariable.block(0));
        assertEquals(3, AsyncBufferEnqueuer.MESSAGE_PARAMS_POOL.size());
        codec.release();
    }
}
