// Stand-in for Google Mobile Ads' video player listener: passes player events to its bridge o (may be null).
package com.google.android.gms.internal.ads;

public class VideoPlayerListener implements PlayerEventListener {
    public VideoBridge o;

    public VideoPlayerListener(VideoBridge bridge) {
        this.o = bridge;
    }
}
