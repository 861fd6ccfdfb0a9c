// Stand-in for the shrinker's unboxed-enum ordinal helper (helpers).
package helpers;

public final class Ordinals {
    /** Unboxed enum values are ordinal + 1; 0 stands for null. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
