/*
 * Holds forty-five public static int values, none of them final, so each can be reassigned. The
 * fields form two blocks far apart in value. The first block runs from resLowA to resG without
 * gaps, and the second covers resH to resS.
 */
package res2;

public final class ResGroupE {
    /**
     * resA to resG run from 2131427485 to 2131427491, carrying on directly from resLowZ at
     * 2131427484.
     */
    public static int resA = 2131427485;
    public static int resB = 2131427486;
    public static int resC = 2131427487;
    public static int resD = 2131427488;
    public static int resE = 2131427489;
    public static int resF = 2131427490;
    public static int resG = 2131427491;
    /**
     * resH to resP run from 2131433212 to 2131433220 without gaps.
     */
    public static int resH = 2131433212;
    public static int resI = 2131433213;
    public static int resJ = 2131433214;
    public static int resK = 2131433215;
    public static int resL = 2131433216;
    public static int resM = 2131433217;
    public static int resN = 2131433218;
    public static int resO = 2131433219;
    public static int resP = 2131433220;
    /**
     * resQ starts at 2131433223, so 2131433221 and 2131433222 are skipped before resQ to resS.
     */
    public static int resQ = 2131433223;
    public static int resR = 2131433224;
    public static int resS = 2131433225;

    /**
     * resLowA to resLowZ run from 2131427459 to 2131427484, and the last one sits one below resA.
     */
    public static int resLowA = 2131427459;
    public static int resLowB = 2131427460;
    public static int resLowC = 2131427461;
    public static int resLowD = 2131427462;
    public static int resLowE = 2131427463;
    public static int resLowF = 2131427464;
    public static int resLowG = 2131427465;
    public static int resLowH = 2131427466;
    public static int resLowI = 2131427467;
    public static int resLowJ = 2131427468;
    public static int resLowK = 2131427469;
    public static int resLowL = 2131427470;
    public static int resLowM = 2131427471;
    public static int resLowN = 2131427472;
    public static int resLowO = 2131427473;
    public static int resLowP = 2131427474;
    public static int resLowQ = 2131427475;
    public static int resLowR = 2131427476;
    public static int resLowS = 2131427477;
    public static int resLowT = 2131427478;
    public static int resLowU = 2131427479;
    public static int resLowV = 2131427480;
    public static int resLowW = 2131427481;
    public static int resLowX = 2131427482;
    public static int resLowY = 2131427483;
    public static int resLowZ = 2131427484;
}
