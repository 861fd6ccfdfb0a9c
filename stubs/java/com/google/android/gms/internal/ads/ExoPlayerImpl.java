// Stand-in for the ExoPlayer player inside Google Mobile Ads: the state that its event handler updates.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

public class ExoPlayerImpl {
    public final TrackSelector trackSelector;
    public final CopyOnWriteArraySet<PlayerEventListener> listeners = new CopyOnWriteArraySet<>();
    public boolean tracksSelected;
    public int playbackState = 1;
    public int pendingSeekAcks;
    public int pendingPrepareAcks;
    public Object timeline;
    public Object manifest;
    public PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);
    public PlaybackInfo playbackInfo;

    public ExoPlayerImpl(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }
}
