// Stand-in for the ads SDK's shrunk string helpers (com.google.android.gms.internal.ads): enum names and concatenation.
package com.google.android.gms.internal.ads;

public final class StringHelpers {
    /** Name of an unboxed channel negotiation type (1-based, 0 is null). */
    public static String negotiationTypeName(int type) {
        return type == 1 ? "TLS" : type == 2 ? "PLAINTEXT" : "null";
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
