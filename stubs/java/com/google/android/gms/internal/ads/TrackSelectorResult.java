// Stand-in for ExoPlayer's TrackSelectorResult: a selections, c the selector's info.
package com.google.android.gms.internal.ads;

public class TrackSelectorResult {
    public final TrackSelectionArray a;
    public final Object c;

    public TrackSelectorResult(TrackSelectionArray selections, Object info) {
        this.a = selections;
        this.c = info;
    }
}
