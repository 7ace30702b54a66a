package ui.resources2;

/**
 * Non-final static ints, so they are not compile-time constants. They cannot appear as switch case
 * labels, and reassigning one at runtime changes it for every reader.
 */
public final class DimenIds {
	public static int dimenUpperA = 2131166718;
	public static int dimenUpperB = 2131166719;
	public static int dimenUpperC = 2131166720;
	public static int dimenUpperD = 2131166721;
	public static int dimenUpperE = 2131166722;
	public static int dimenUpperF = 2131166723;
	public static int dimenUpperG = 2131166724;
	public static int dimenUpperH = 2131166725;
	public static int dimenUpperI = 2131166726;
	public static int dimenUpperJ = 2131166727;
	public static int dimenUpperK = 2131166728;
	public static int dimenUpperL = 2131166729;
	public static int dimenUpperM = 2131166730;
	public static int dimenUpperN = 2131166731;
	public static int dimenLowerA = 2131165422;
	public static int dimenLowerB = 2131166675;
	public static int dimenLowerC = 2131166676;
	public static int dimenLowerD = 2131166689;
	public static int dimenLowerE = 2131166690;
	public static int dimenLowerF = 2131166691;
	public static int dimenLowerG = 2131166692;
	public static int dimenLowerH = 2131166694;
	public static int dimenLowerI = 2131166697;
	public static int dimenLowerJ = 2131166698;
	public static int dimenLowerK = 2131166699;
	public static int dimenLowerL = 2131166700;
	public static int dimenLowerM = 2131166701;
	public static int dimenLowerN = 2131166702;
	public static int dimenLowerO = 2131166703;
	public static int dimenLowerP = 2131166704;
	public static int dimenLowerQ = 2131166707;
	public static int dimenLowerR = 2131166708;
	public static int dimenLowerS = 2131166709;
	public static int dimenLowerT = 2131166711;
	public static int dimenLowerU = 2131166712;
	public static int dimenLowerV = 2131166713;
	public static int dimenLowerW = 2131166714;
	public static int dimenLowerX = 2131166715;
	public static int dimenLowerY = 2131166716;
	public static int dimenLowerZ = 2131166717;
}
