// Stand-in for ExoPlayer's SourceInfo: a timeline, b manifest, c playback info, d seek acks it covers.
package com.google.android.gms.internal.ads;

public class z9_2 {
    public final Object a;
    public final Object b;
    public final x9_2 c;
    public final int d;

    public z9_2(Object timeline, Object manifest, x9_2 playbackInfo, int seekAcks) {
        this.a = timeline;
        this.b = manifest;
        this.c = playbackInfo;
        this.d = seekAcks;
    }
}
