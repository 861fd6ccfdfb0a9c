// Stand-in for ExoPlayer's ExoPlaybackException.
package com.google.android.gms.internal.ads;

public class s9_2 extends Exception {
    public s9_2(String message) {
        super(message);
    }
}
