// Stand-in for ExoPlayer's PlaybackParameters: speed and pitch, compared by value.
package com.google.android.gms.internal.ads;

public class ca_2 {
    public final float a;
    public final float b;

    public ca_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ca_2 && ((ca_2) other).a == a && ((ca_2) other).b == b;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(a) + Float.floatToIntBits(b);
    }
}
