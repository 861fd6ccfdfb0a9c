// Stand-in for ExoPlayer's MediaCodec input-buffer message parameters.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class MessageParams {
    public int index;
    public int size;
    public MediaCodec.CryptoInfo cryptoInfo;
    public long presentationTimeUs;
    public int flags;
}
