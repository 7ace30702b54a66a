package app.res2;

/**
 * Because these fields are non-final, their values are not inlined and can be changed by any code.
 */
public final class StyleIds {
    public static int styleA = 2131951638;

    public static int styleB = 2131951641;

}
