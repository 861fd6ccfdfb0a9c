// Stand-in for Google Mobile Ads' thread-choice flags (com.google.android.gms.ads): both off.
package com.google.android.gms.internal.ads;

public class ThreadFlags {
    public static final ThreadFlags BACKGROUND_THREAD = new ThreadFlags(Boolean.FALSE);
    public static final ThreadFlags OTHER_BACKGROUND_THREAD = new ThreadFlags(Boolean.FALSE);

    private final Object value;

    ThreadFlags(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
