// Stand-in for Glide's hashing and equality helpers (com.bumptech.glide.util.Util).
package util;

public final class Util {

    public static int hashObject(int accumulator, Object object) {
        return accumulator * 31 + (object == null ? 0 : object.hashCode());
    }

    public static int hashBoolean(int accumulator, boolean value) {
        return accumulator * 31 + (value ? 1 : 0);
    }

    public static boolean equalsOrBothNull(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
