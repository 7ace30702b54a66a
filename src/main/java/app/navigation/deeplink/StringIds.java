package app.navigation.deeplink;

/**
 * Three mutable static identifiers, read at each use rather than inlined.
 */
public final class StringIds {
    public static int STRING_1 = 2132020154;
    public static int STRING_2 = 2132020163;
    public static int STRING_3 = 2132020167;
}
