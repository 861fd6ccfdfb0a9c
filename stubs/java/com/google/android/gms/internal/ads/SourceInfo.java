// Stand-in for ExoPlayer's SourceInfo: timeline, manifest, playback info and the seek acks it covers.
package com.google.android.gms.internal.ads;

public class SourceInfo {
    public final Object timeline;
    public final Object manifest;
    public final PlaybackInfo playbackInfo;
    public final int seekAcks;

    public SourceInfo(Object timeline, Object manifest, PlaybackInfo playbackInfo, int seekAcks) {
        this.timeline = timeline;
        this.manifest = manifest;
        this.playbackInfo = playbackInfo;
        this.seekAcks = seekAcks;
    }
}
