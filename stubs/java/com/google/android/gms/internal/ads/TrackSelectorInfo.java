// Stand-in for ExoPlayer's track selector info.
package com.google.android.gms.internal.ads;

public class TrackSelectorInfo {
}
