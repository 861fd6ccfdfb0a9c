// Stand-in for ExoPlayer's SourceInfo: a timeline, b manifest, c playback info, d seek acks it covers.
package com.google.android.gms.internal.ads;

public class SourceInfo {
    public final Object a;
    public final Object b;
    public final PlaybackInfo c;
    public final int d;

    public SourceInfo(Object timeline, Object manifest, PlaybackInfo playbackInfo, int seekAcks) {
        this.a = timeline;
        this.b = manifest;
        this.c = playbackInfo;
        this.d = seekAcks;
    }
}
