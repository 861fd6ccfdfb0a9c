// Stand-in for ExoPlayer's PlaybackParameters: speed and pitch, compared by value.
package com.google.android.gms.internal.ads;

public class PlaybackParameters {
    public final float a;
    public final float b;

    public PlaybackParameters(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaybackParameters && ((PlaybackParameters) other).a == a && ((PlaybackParameters) other).b == b;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(a) + Float.floatToIntBits(b);
    }
}
