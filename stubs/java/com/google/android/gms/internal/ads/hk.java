// Stand-in for Google Mobile Ads' thread-choice flags (com.google.android.gms.ads): both off.
package com.google.android.gms.internal.ads;

public class hk {
    public static final hk a = new hk(Boolean.FALSE);
    public static final hk b = new hk(Boolean.FALSE);

    private final Object value;

    hk(Object value) {
        this.value = value;
    }

    public Object n() {
        return value;
    }
}
