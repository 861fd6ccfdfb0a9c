// Stand-in for Google Mobile Ads' video bridge: records the player state and the events it is sent.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class VideoBridge {
    public int state;
    public final List<String> events = new ArrayList<>();

    public void setPlaybackState(int playbackState) {
        state = playbackState;
    }

    public void sendEvent(String event, Object detail) {
        events.add(event + ": " + detail);
    }
}
