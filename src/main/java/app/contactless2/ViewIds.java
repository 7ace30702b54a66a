package app.contactless2;

/**
 * Layout ids held as public static non-final ints. Because they are not final, they are not
 * compile-time constants, so they cannot serve as switch case labels, and any code can reassign
 * them.
 */
public final class ViewIds {
    public static int layoutIdA = 2131428204;
    public static int layoutIdB = 2131428305;
    public static int layoutIdC = 2131428306;
    public static int layoutIdD = 2131428310;
    public static int layoutIdE = 2131428313;
    public static int layoutIdF = 2131428410;
    public static int layoutIdG = 2131428411;
    public static int layoutIdH = 2131428414;
    public static int layoutIdI = 2131428415;
    public static int layoutIdJ = 2131428416;
    public static int layoutIdK = 2131428474;
    public static int layoutIdL = 2131428850;
    public static int layoutIdM = 2131428862;
    public static int layoutIdN = 2131429045;
    public static int layoutIdO = 2131429047;
    public static int layoutIdP = 2131429048;
    public static int layoutIdQ = 2131429977;
    public static int layoutIdR = 2131429978;
    public static int layoutIdS = 2131429983;
    public static int layoutIdT = 2131429984;
    public static int layoutIdU = 2131429985;
    public static int layoutIdV = 2131429986;
    public static int layoutIdW = 2131430101;
    public static int layoutIdX = 2131430612;
    public static int layoutIdY = 2131430966;
    public static int layoutIdZ = 2131431098;
    public static int layoutIdCapA = 2131431099;
    public static int layoutIdCapB = 2131433536;
}
