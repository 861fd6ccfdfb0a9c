// Stand-in for Google Mobile Ads' video player listener: passes player events to its bridge (may be null).
package com.google.android.gms.internal.ads;

public class VideoPlayerListener implements PlayerEventListener {
    public VideoBridge bridge;

    public VideoPlayerListener(VideoBridge bridge) {
        this.bridge = bridge;
    }
}
