// Stand-in for Google Mobile Ads' video player listener: passes player events to its bridge o (may be null).
package com.google.android.gms.internal.ads;

public class py implements t9_2 {
    public rx o;

    public py(rx bridge) {
        this.o = bridge;
    }
}
