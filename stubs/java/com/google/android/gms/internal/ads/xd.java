// Stand-in for ExoPlayer's TrackSelectorResult: a selections, c the selector's info.
package com.google.android.gms.internal.ads;

public class xd {
    public final pd a;
    public final Object c;

    public xd(pd selections, Object info) {
        this.a = selections;
        this.c = info;
    }
}
