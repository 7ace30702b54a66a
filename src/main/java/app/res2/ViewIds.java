package app.res2;

/**
 * The fields are public and non-final, so any code may change them, and a switch statement cannot
 * use them as case labels.
 */
public final class ViewIds {
    public static int viewA = 2131165328;

    public static int viewB = 2131166800;

    public static int viewC = 2131166801;

    public static int viewD = 2131166802;

}
