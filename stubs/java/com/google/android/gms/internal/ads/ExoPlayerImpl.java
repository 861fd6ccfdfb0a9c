// Stand-in for the ExoPlayer player inside Google Mobile Ads: the state that its event handler updates.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * a track selector, d listeners, g tracks selected, i playback state, j pending seek acks,
 * k pending prepare acks, l timeline, m manifest, n playback parameters, o playback info.
 */
public class ExoPlayerImpl {
    public final TrackSelector a;
    public final CopyOnWriteArraySet<PlayerEventListener> d = new CopyOnWriteArraySet<>();
    public boolean g;
    public int i = 1;
    public int j;
    public int k;
    public Object l;
    public Object m;
    public PlaybackParameters n = new PlaybackParameters(1f, 1f);
    public PlaybackInfo o;

    public ExoPlayerImpl(TrackSelector trackSelector) {
        this.a = trackSelector;
    }
}
