package res;

/**
 * These fields are not final, so they are read at run time, any code can reassign them, and they
 * cannot be switch case labels.
 */
public final class ViewIds {
    /**
     * The plain viewUpper fields rise from A to Z, spanning 2131431039 to 2131431359.
     */
    public static int viewUpperA = 2131431039;
    /**
     * The viewUpper*0 fields rise from A0 to Z0, starting at 2131432598, above every viewLower*0
     * value.
     */
    public static int viewUpperA0 = 2131432598;
    public static int viewUpperB = 2131431182;
    public static int viewUpperB0 = 2131432627;
    public static int viewUpperC = 2131431198;
    public static int viewUpperC0 = 2131432676;
    public static int viewUpperD = 2131431227;
    public static int viewUpperD0 = 2131432677;
    public static int viewUpperE = 2131431228;
    public static int viewUpperE0 = 2131432678;
    public static int viewUpperF = 2131431229;
    public static int viewUpperF0 = 2131432681;
    public static int viewUpperG = 2131431245;
    public static int viewUpperG0 = 2131432684;
    public static int viewUpperH = 2131431254;
    public static int viewUpperH0 = 2131432685;
    public static int viewUpperI = 2131431259;
    public static int viewUpperI0 = 2131432694;
    public static int viewUpperJ = 2131431262;
    public static int viewUpperJ0 = 2131432695;
    public static int viewUpperK = 2131431263;
    public static int viewUpperK0 = 2131433079;
    public static int viewUpperL = 2131431276;
    public static int viewUpperL0 = 2131433095;
    public static int viewUpperM = 2131431285;
    public static int viewUpperM0 = 2131433096;
    public static int viewUpperN = 2131431298;
    public static int viewUpperN0 = 2131433106;
    public static int viewUpperO = 2131431304;
    public static int viewUpperO0 = 2131433107;
    public static int viewUpperP = 2131431329;
    public static int viewUpperP0 = 2131433108;
    public static int viewUpperQ = 2131431330;
    public static int viewUpperQ0 = 2131433109;
    public static int viewUpperR = 2131431331;
    public static int viewUpperR0 = 2131433129;
    public static int viewUpperS = 2131431344;
    public static int viewUpperS0 = 2131433158;
    public static int viewUpperT = 2131431352;
    public static int viewUpperT0 = 2131433172;
    public static int viewUpperU = 2131431354;
    public static int viewUpperU0 = 2131433467;
    public static int viewUpperV = 2131431355;
    public static int viewUpperV0 = 2131433589;
    public static int viewUpperW = 2131431356;
    public static int viewUpperW0 = 2131433844;
    public static int viewUpperX = 2131431357;
    public static int viewUpperX0 = 2131433898;
    public static int viewUpperY = 2131431358;
    public static int viewUpperY0 = 2131434105;
    public static int viewUpperZ = 2131431359;
    public static int viewUpperZ0 = 2131434107;
    /**
     * The plain viewLower fields rise from A to Z and are the lowest values in this class.
     */
    public static int viewLowerA = 2131427953;
    /**
     * The viewLower*0 fields start at 2131431360, one above viewUpperZ, and end at 2131432594,
     * below viewUpperA0. The four runs do not overlap, so no two names share an id.
     */
    public static int viewLowerA0 = 2131431360;
    public static int viewLowerB = 2131427954;
    public static int viewLowerB0 = 2131431361;
    public static int viewLowerC = 2131428003;
    public static int viewLowerC0 = 2131431368;
    public static int viewLowerD = 2131428828;
    public static int viewLowerD0 = 2131431369;
    public static int viewLowerE = 2131428852;
    public static int viewLowerE0 = 2131431375;
    public static int viewLowerF = 2131428861;
    public static int viewLowerF0 = 2131431376;
    public static int viewLowerG = 2131428868;
    public static int viewLowerG0 = 2131431377;
    public static int viewLowerH = 2131429594;
    public static int viewLowerH0 = 2131431378;
    public static int viewLowerI = 2131429595;
    public static int viewLowerI0 = 2131431379;
    public static int viewLowerJ = 2131429596;
    public static int viewLowerJ0 = 2131431380;
    public static int viewLowerK = 2131429597;
    public static int viewLowerK0 = 2131431381;
    public static int viewLowerL = 2131429599;
    public static int viewLowerL0 = 2131431382;
    public static int viewLowerM = 2131429898;
    public static int viewLowerM0 = 2131431383;
    public static int viewLowerN = 2131430008;
    public static int viewLowerN0 = 2131431384;
    public static int viewLowerO = 2131430009;
    public static int viewLowerO0 = 2131431386;
    public static int viewLowerP = 2131430010;
    public static int viewLowerP0 = 2131431389;
    public static int viewLowerQ = 2131430011;
    public static int viewLowerQ0 = 2131431464;
    public static int viewLowerR = 2131430021;
    public static int viewLowerR0 = 2131431470;
    public static int viewLowerS = 2131430242;
    public static int viewLowerS0 = 2131431683;
    public static int viewLowerT = 2131430254;
    public static int viewLowerT0 = 2131431817;
    public static int viewLowerU = 2131430326;
    public static int viewLowerU0 = 2131432441;
    public static int viewLowerV = 2131430392;
    public static int viewLowerV0 = 2131432447;
    public static int viewLowerW = 2131430418;
    public static int viewLowerW0 = 2131432526;
    public static int viewLowerX = 2131430423;
    public static int viewLowerX0 = 2131432585;
    public static int viewLowerY = 2131430564;
    public static int viewLowerY0 = 2131432592;
    public static int viewLowerZ = 2131430839;
    public static int viewLowerZ0 = 2131432594;
}
