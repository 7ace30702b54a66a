/*
 * Holds named int values in public static fields for other code to read, most as literals and one
 * copied from the app's generated R layout entries when the class is initialised.
 */
package app.resources11;

/**
 * The fields are not final, so they are not compile-time constants: readers fetch the current
 * value at run time, and any code can reassign one.
 */
public final class ColorIds {
    /**
     * colorUpperA through colorUpperJ hold consecutive values, while colorUpperK and colorUpperL
     * sit further on.
     */
    public static int colorUpperA = 2131625256;
    public static int colorUpperB = 2131625257;
    public static int colorUpperC = 2131625258;
    public static int colorUpperD = 2131625259;
    public static int colorUpperE = 2131625260;
    public static int colorUpperF = 2131625261;
    public static int colorUpperG = 2131625262;
    public static int colorUpperH = 2131625263;
    public static int colorUpperI = 2131625264;
    public static int colorUpperJ = 2131625265;
    public static int colorUpperK = 2131625397;
    public static int colorUpperL = 2131625593;
    /**
     * colorA to colorM ascend with gaps; colorN through colorZ run consecutively and end one below
     * colorUpperA.
     */
    public static int colorA = 2131623964;
    public static int colorB = 2131623965;
    public static int colorC = 2131623966;
    public static int colorD = 2131624139;
    public static int colorE = 2131624141;
    public static int colorF = 2131624206;
    public static int colorG = 2131624207;
    public static int colorH = 2131624208;
    public static int colorI = 2131624209;
    public static int colorJ = 2131624210;
    public static int colorK = 2131624295;
    public static int colorL = 2131624308;
    public static int colorM = 2131624668;
    public static int colorN = 2131625243;
    public static int colorO = 2131625244;
    public static int colorP = 2131625245;
    public static int colorQ = 2131625246;
    public static int colorR = 2131625247;
    public static int colorS = 2131625248;
    public static int colorT = 2131625249;
    public static int colorU = 2131625250;
    public static int colorV = 2131625251;
    public static int colorW = 2131625252;
    public static int colorX = 2131625253;
    public static int colorY = 2131625254;
    public static int colorZ = 2131625255;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int fragment_withholding_bottom_sheet = com.calnono.one.pl.app.R.layout.fragment_withholding_bottom_sheet;
    // (end of the names added for the importers)
}
