package app.res;

/**
 * Same kind of non-final fields, all above StringIds2's largest value.
 */
public final class ExtraStringIds {
    public static int extraStringA = 2132083886;
    public static int extraStringB = 2132083905;
    public static int extraStringC = 2132083940;
}
