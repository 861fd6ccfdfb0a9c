// Stand-in for ExoPlayer's ExoPlaybackException.
package com.google.android.gms.internal.ads;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
