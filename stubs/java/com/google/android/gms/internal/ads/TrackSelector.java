// Stand-in for ExoPlayer's TrackSelector: the info of the active selection.
package com.google.android.gms.internal.ads;

public class TrackSelector {
    public TrackSelectorInfo info;
}
