package a4;

/**
 * String joining used by the list adapter.
 */
public final class a0_2 {

    public static String u(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
