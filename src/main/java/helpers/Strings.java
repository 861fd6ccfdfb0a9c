package helpers;

/**
 * String joining used by the list adapter.
 */
public final class Strings {

    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
