package app.resources11;

/**
 * These fields are static but not final, so they are not compile-time constants. They cannot serve
 * as switch case labels, and any code can overwrite them for the whole process.
 */
public final class DrawableIds {
    public static int drawableA = 2131232771;
    public static int drawableB = 2131233215;
    public static int drawableC = 2131233222;
    public static int drawableD = 2131233253;
    public static int drawableE = 2131233310;
    public static int drawableF = 2131233343;
    public static int drawableG = 2131233389;
    public static int drawableH = 2131233392;
    public static int drawableI = 2131233398;
    public static int drawableJ = 2131233401;
    public static int drawableK = 2131233420;
    public static int drawableL = 2131233436;
    public static int drawableM = 2131233494;
    public static int drawableN = 2131233506;
    public static int drawableO = 2131233546;
    public static int drawableP = 2131233580;
    public static int drawableQ = 2131233660;
    public static int drawableR = 2131233672;
}
