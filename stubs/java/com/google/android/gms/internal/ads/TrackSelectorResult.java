// Stand-in for ExoPlayer's TrackSelectorResult: the selections and the selector's info.
package com.google.android.gms.internal.ads;

public class TrackSelectorResult {
    public final TrackSelectionArray selections;
    public final Object info;

    public TrackSelectorResult(TrackSelectionArray selections, Object info) {
        this.selections = selections;
        this.info = info;
    }
}
