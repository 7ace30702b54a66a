package resources3;

/**
 * Android drawable resource ids; each must match the generated resource table.
 */
public final class DrawableIds {
    public static int drawableIconE = 2131232937;

    public static int drawableIconD = 2131232936;

    public static int drawableIconF = 2131233052;

    public static int drawableIconB = 2131231818;

    public static int drawableIconA = 2131231758;

    public static int drawableIconC = 2131232667;

    public static int drawableIconG = 2131233148;
}
