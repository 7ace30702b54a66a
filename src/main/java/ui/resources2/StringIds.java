package ui.resources2;

/**
 * Public, static and not final, so any code can reassign these at runtime and every reader sees
 * the new value. Being non-final, they are not compile-time constants and cannot be used as switch
 * case labels.
 */
public final class StringIds {
	public static int stringUpperA = 2131100742;
	public static int stringUpperB = 2131100744;
	public static int stringUpperC = 2131100745;
	public static int stringUpperD = 2131100746;
	public static int stringUpperE = 2131100747;
	public static int stringUpperF = 2131100749;
	public static int stringUpperG = 2131100750;
	public static int stringUpperH = 2131100753;
	public static int stringUpperI = 2131101205;
	public static int stringUpperJ = 2131101206;
	public static int stringUpperK = 2131101269;
	public static int stringLowerA = 2131100669;
	public static int stringLowerB = 2131100673;
	public static int stringLowerC = 2131100678;
	public static int stringLowerD = 2131100680;
	public static int stringLowerE = 2131100681;
	public static int stringLowerF = 2131100688;
	public static int stringLowerG = 2131100690;
	public static int stringLowerH = 2131100694;
	public static int stringLowerI = 2131100697;
	public static int stringLowerJ = 2131100698;
	public static int stringLowerK = 2131100703;
	public static int stringLowerL = 2131100708;
	public static int stringLowerM = 2131100711;
	public static int stringLowerN = 2131100712;
	public static int stringLowerO = 2131100716;
	public static int stringLowerP = 2131100720;
	public static int stringLowerQ = 2131100723;
	public static int stringLowerR = 2131100727;
	public static int stringLowerS = 2131100730;
	public static int stringLowerT = 2131100732;
	public static int stringLowerU = 2131100733;
	public static int stringLowerV = 2131100735;
	public static int stringLowerW = 2131100736;
	public static int stringLowerX = 2131100737;
	public static int stringLowerY = 2131100739;
	public static int stringLowerZ = 2131100740;
}
