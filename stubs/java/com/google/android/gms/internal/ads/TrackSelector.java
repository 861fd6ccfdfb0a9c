// Stand-in for ExoPlayer's TrackSelector: d is the info of the active selection.
package com.google.android.gms.internal.ads;

public class TrackSelector {
    public TrackSelectorInfo d;
}
