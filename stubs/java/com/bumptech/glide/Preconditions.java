// Stand-in for Glide's argument checks (com.bumptech.glide.util.Preconditions).
package com.bumptech.glide;

public final class Preconditions {
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
