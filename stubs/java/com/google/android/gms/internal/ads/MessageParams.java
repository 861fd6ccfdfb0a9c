// Stand-in for ExoPlayer's MediaCodec input-buffer message parameters: a index, b size, c crypto, d time, e flags.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class MessageParams {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c;
    public long d;
    public int e;
}
