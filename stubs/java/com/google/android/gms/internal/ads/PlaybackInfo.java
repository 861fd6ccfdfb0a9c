// Stand-in for ExoPlayer's PlaybackInfo (the player's position), as Google Mobile Ads holds it.
package com.google.android.gms.internal.ads;

public class PlaybackInfo {
}
