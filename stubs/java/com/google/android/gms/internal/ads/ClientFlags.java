// Stand-in for Google Mobile Ads' client flags (com.google.android.gms.ads): r8 is "initialize off the calling thread", off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ClientFlags {
    public static final ClientFlags r8 = new ClientFlags(Boolean.FALSE);

    public final Object value;

    ClientFlags(Object value) {
        this.value = value;
    }

    /** Loads the flags; they keep their defaults here. */
    public static void b(Context context) {
    }
}
