/*
 * Holds fixed int literals in two groups, the layoutBig fields and the layoutSmall fields, as
 * public mutable statics with no R references.
 */
package app.res2;

public final class LayoutIds {
    /**
     * layoutBigA to layoutBigH rise strictly from 2131430966 to 2131433886; layoutBigC, D and E
     * are 2131432941, 2131432943 and 2131432944, skipping 2131432942.
     */
    public static int layoutBigA = 2131430966;

    public static int layoutBigB = 2131432278;

    public static int layoutBigC = 2131432941;

    public static int layoutBigD = 2131432943;

    public static int layoutBigE = 2131432944;

    public static int layoutBigF = 2131433437;

    public static int layoutBigG = 2131433835;

    public static int layoutBigH = 2131433886;

    /**
     * layoutSmallA to layoutSmallZ also rise strictly and stay below layoutBigA; runs such as
     * layoutSmallB to layoutSmallE, 2131427879 to 2131427882, are consecutive.
     */
    public static int layoutSmallA = 2131427434;

    public static int layoutSmallB = 2131427879;

    public static int layoutSmallC = 2131427880;

    public static int layoutSmallD = 2131427881;

    public static int layoutSmallE = 2131427882;

    public static int layoutSmallF = 2131427955;

    public static int layoutSmallG = 2131427956;

    public static int layoutSmallH = 2131427957;

    public static int layoutSmallI = 2131427958;

    public static int layoutSmallJ = 2131427960;

    public static int layoutSmallK = 2131427961;

    public static int layoutSmallL = 2131427962;

    public static int layoutSmallM = 2131427964;

    public static int layoutSmallN = 2131427965;

    public static int layoutSmallO = 2131427967;

    public static int layoutSmallP = 2131428208;

    public static int layoutSmallQ = 2131428835;

    public static int layoutSmallR = 2131428875;

    public static int layoutSmallS = 2131428978;

    public static int layoutSmallT = 2131429009;

    public static int layoutSmallU = 2131429010;

    public static int layoutSmallV = 2131429011;

    public static int layoutSmallW = 2131429012;

    public static int layoutSmallX = 2131430101;

    public static int layoutSmallY = 2131430313;

    public static int layoutSmallZ = 2131430524;

}
