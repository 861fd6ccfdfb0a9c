// Stand-in for the ExoPlayer player inside Google Mobile Ads: the state that its event handler updates.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * a track selector, d listeners, g tracks selected, i playback state, j pending seek acks,
 * k pending prepare acks, l timeline, m manifest, n playback parameters, o playback info.
 */
public class v9_2 {
    public final vd a;
    public final CopyOnWriteArraySet<t9_2> d = new CopyOnWriteArraySet<>();
    public boolean g;
    public int i = 1;
    public int j;
    public int k;
    public Object l;
    public Object m;
    public ca_2 n = new ca_2(1f, 1f);
    public x9_2 o;

    public v9_2(vd trackSelector) {
        this.a = trackSelector;
    }
}
