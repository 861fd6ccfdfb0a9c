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

import com.google.android.gms.internal.ads.ca_2;
import com.google.android.gms.internal.ads.pd;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.s9_2;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.um1;
import com.google.android.gms.internal.ads.v9_2;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.wm1;
import com.google.android.gms.internal.ads.x9_2;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.z9_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class EventHandlerTest {

    private static void send(EventHandler handler, int what, int arg1, Object obj) {
        handler.dispatchMessage(handler.obtainMessage(what, arg1, 0, obj));
    }

    @Test
    public void playerMessagesUpdateStateAndReachBridges() {
        v9_2 player = new v9_2(new vd());
        rx bridge = new rx();
        player.d.add(new py(bridge));
        player.d.add(new py(null));
        EventHandler handler = new EventHandler(player, Looper.getMainLooper(), 1);

        send(handler, 1, 3, null);
        assertEquals(3, player.i);
        assertEquals(3, bridge.state);
        send(handler, 8, 0, new s9_2("decoder"));
        assertEquals(1, bridge.events.size());
        assertTrue(bridge.events.get(0).startsWith("onPlayerError"));

        ud info = new ud();
        player.k = 1;
        send(handler, 3, 0, new xd(new pd(), info));
        assertFalse(player.g);
        send(handler, 0, 0, null);
        send(handler, 3, 0, new xd(new pd(), info));
        assertTrue(player.g);
        assertSame(info, player.a.d);

        player.j = 2;
        x9_2 position = new x9_2();
        send(handler, 6, 0, new z9_2("timeline", "manifest", position, 1));
        assertEquals(1, player.j);
        assertSame(position, player.o);
        send(handler, 5, 0, new x9_2());
        assertSame(position, player.o);
        x9_2 seeked = new x9_2();
        send(handler, 4, 1, seeked);
        assertEquals(0, player.j);
        assertSame(seeked, player.o);

        ca_2 parameters = player.n;
        send(handler, 7, 0, new ca_2(1f, 1f));
        assertSame(parameters, player.n);
        send(handler, 7, 0, new ca_2(2f, 1f));
        assertEquals(2f, player.n.a, 0f);
        assertThrows(IllegalStateException.class, () -> send(handler, 9, 0, null));
    }

    @Test
    public void codecMessagesQueueInputReportFirstErrorAndPoolParameters() throws Exception {
        ShadowMediaCodec.addDecoder("test.decoder", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> { }));
        MediaCodec codec = MediaCodec.createByCodecName("test.decoder");
        codec.configure(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), null, null, 0);
        codec.start();
        wm1 enqueuer = new wm1(codec);
        EventHandler handler = new EventHandler(enqueuer, Looper.getMainLooper(), 2);
        wm1.g.clear();

        um1 input = new um1();
        input.a = codec.dequeueInputBuffer(0);
        send(handler, 0, 0, input);
        assertNull(enqueuer.d.get());
        assertSame(input, wm1.g.peekLast());

        send(handler, 0, 0, input);
        assertTrue(enqueuer.d.get() instanceof MediaCodec.CodecException);
        RuntimeException first = enqueuer.d.get();
        input.c = new MediaCodec.CryptoInfo();
        send(handler, 1, 0, input);
        send(handler, 7, 0, null);
        assertSame(first, enqueuer.d.get());
        assertEquals(3, wm1.g.size());

        send(handler, 2, 0, null);
        assertTrue(enqueuer.e.block(0));
        assertEquals(3, wm1.g.size());
        codec.release();
    }
}
