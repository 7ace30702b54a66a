package app.resources10;

/**
 * Layout IDs, all starting with 0x7f0e and non-final like the other ID classes here, so their
 * values are read at run time.
 */
public final class LayoutIds {
	/**
	 * Every upper-case layout ID is larger than every lower-case one: the smallest, layoutUpperA
	 * at 0x7f0e0274, exceeds layoutLowerZ at 0x7f0e0209.
	 */
	public static int layoutUpperA = 0x7f0e0274;
	public static int layoutUpperB = 0x7f0e0275;
	public static int layoutUpperC = 0x7f0e0291;
	public static int layoutUpperD = 0x7f0e02ac;
	public static int layoutUpperE = 0x7f0e053f;
	public static int layoutUpperF = 0x7f0e0540;
	public static int layoutUpperG = 0x7f0e0541;
	public static int layoutUpperH = 0x7f0e0551;
	public static int layoutUpperI = 0x7f0e0552;
	public static int layoutUpperJ = 0x7f0e056e;
	public static int layoutUpperK = 0x7f0e056f;
	public static int layoutUpperL = 0x7f0e05c7;
	public static int layoutUpperM = 0x7f0e05f0;
	public static int layoutUpperN = 0x7f0e0626;
	public static int layoutLowerA = 0x7f0e00f1;
	/**
	 * layoutLowerB through layoutLowerV are 21 consecutive IDs, 0x7f0e011b to 0x7f0e012f.
	 * layoutLowerA and W to Z fall outside that run.
	 */
	public static int layoutLowerB = 0x7f0e011b;
	public static int layoutLowerC = 0x7f0e011c;
	public static int layoutLowerD = 0x7f0e011d;
	public static int layoutLowerE = 0x7f0e011e;
	public static int layoutLowerF = 0x7f0e011f;
	public static int layoutLowerG = 0x7f0e0120;
	public static int layoutLowerH = 0x7f0e0121;
	public static int layoutLowerI = 0x7f0e0122;
	public static int layoutLowerJ = 0x7f0e0123;
	public static int layoutLowerK = 0x7f0e0124;
	public static int layoutLowerL = 0x7f0e0125;
	public static int layoutLowerM = 0x7f0e0126;
	public static int layoutLowerN = 0x7f0e0127;
	public static int layoutLowerO = 0x7f0e0128;
	public static int layoutLowerP = 0x7f0e0129;
	public static int layoutLowerQ = 0x7f0e012a;
	public static int layoutLowerR = 0x7f0e012b;
	public static int layoutLowerS = 0x7f0e012c;
	public static int layoutLowerT = 0x7f0e012d;
	public static int layoutLowerU = 0x7f0e012e;
	public static int layoutLowerV = 0x7f0e012f;
	public static int layoutLowerW = 0x7f0e01b3;
	public static int layoutLowerX = 0x7f0e01ea;
	public static int layoutLowerY = 0x7f0e01f6;
	public static int layoutLowerZ = 0x7f0e0209;
}
