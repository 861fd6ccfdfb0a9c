// Stand-in for Google Mobile Ads' client flags (com.google.android.gms.ads): INITIALIZE_OFF_CALLING_THREAD is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ClientFlags {
    public static final ClientFlags INITIALIZE_OFF_CALLING_THREAD = new ClientFlags(Boolean.FALSE);

    public final Object value;

    ClientFlags(Object value) {
        this.value = value;
    }

    /** Loads the flags; they keep their defaults here. */
    public static void initialize(Context context) {
    }
}
