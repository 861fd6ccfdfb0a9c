// Stand-in for ExoPlayer's player event listener, as used by Google Mobile Ads.
package com.google.android.gms.internal.ads;

public interface PlayerEventListener {
}
