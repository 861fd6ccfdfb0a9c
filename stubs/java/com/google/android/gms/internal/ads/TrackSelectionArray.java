// Stand-in for ExoPlayer's TrackSelectionArray.
package com.google.android.gms.internal.ads;

public class TrackSelectionArray {
}
