package app.res;

/**
 * Same kind of non-final fields, all above StringIds2's largest value.
 */
public final class ExtraStringIds {
    public static int extraStringA = 2132083886;
    public static int extraStringB = 2132083905;
    public static int extraStringC = 2132083940;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int extraString = com.calnono.one.pl.app.R.string.extra_string;
    // (end of the names added for the importers)
}
