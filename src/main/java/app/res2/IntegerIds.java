package app.res2;

/**
 * The fields are public and non-final, so they can be reassigned at run time and cannot serve as
 * switch case labels.
 */
public final class IntegerIds {
    public static int integerA = 2131624451;

    public static int integerB = 2131624558;

    public static int integerC = 2131624576;

    public static int integerD = 2131624591;

    public static int integerE = 2131624894;

    public static int integerF = 2131625273;

    public static int integerG = 2131625436;

    public static int integerH = 2131625585;

    public static int integerI = 2131625604;

}
