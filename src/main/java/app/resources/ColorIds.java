/*
 * Holds int resource ids as public static fields under color-style names. The letter-named fields
 * are set from int literals. card_selection_fragment and layout instead copy values from the app's
 * R layout table when ColorIds first initializes, so those two hold layout ids despite the
 * holder's name. The fields are static but not final, so none is a compile-time constant: callers
 * read them at run time and cannot use them as switch case labels.
 */
package app.resources;

public final class ColorIds {
	/**
	 * These literals are written in directly, so they keep the values shown here whatever the
	 * app's R class holds.
	 */
	public static int colorA = 2131624267;
	public static int colorB = 2131624268;
	public static int colorC = 2131624269;
	public static int colorD = 2131624298;
	public static int colorE = 2131624299;
	public static int colorF = 2131624300;
	public static int colorG = 2131624378;
	public static int colorH = 2131624566;
	public static int colorI = 2131624567;
	public static int colorJ = 2131624568;
	public static int colorK = 2131624569;
	public static int colorL = 2131624570;
	public static int colorM = 2131624571;
	public static int colorN = 2131624572;
	public static int colorO = 2131624580;
	public static int colorP = 2131624588;
	public static int colorQ = 2131624589;
	public static int colorR = 2131624590;
	public static int colorS = 2131624621;
	public static int colorT = 2131624622;
	public static int colorU = 2131624623;
	public static int colorV = 2131624624;
	public static int colorW = 2131624625;
	public static int colorX = 2131624626;
	public static int colorY = 2131624627;
	public static int colorZ = 2131624711;
	/**
	 * Fields are declared in name order, not value order: colora's 2131624003 is below colorA's
	 * 2131624267, so sorting by value would put the lowercase run first. Each lowercase letter
	 * from a to x has a 0-suffixed partner declared right after it, while colory and colorz have
	 * none.
	 */
	public static int colora = 2131624003;
	public static int colora0 = 2131624895;
	public static int colorb = 2131624024;
	public static int colorb0 = 2131625284;
	public static int colorc = 2131624025;
	public static int colorc0 = 2131625285;
	public static int colord = 2131624026;
	public static int colord0 = 2131625286;
	public static int colore = 2131624027;
	public static int colore0 = 2131625287;
	public static int colorf = 2131624028;
	public static int colorf0 = 2131625288;
	public static int colorg = 2131624029;
	public static int colorg0 = 2131625289;
	public static int colorh = 2131624030;
	public static int colorh0 = 2131625290;
	public static int colori = 2131624031;
	public static int colori0 = 2131625291;
	public static int colorj = 2131624032;
	public static int colorj0 = 2131625292;
	public static int colork = 2131624033;
	public static int colork0 = 2131625294;
	public static int colorl = 2131624034;
	public static int colorl0 = 2131625295;
	public static int colorm = 2131624035;
	public static int colorm0 = 2131625331;
	public static int colorn = 2131624036;
	public static int colorn0 = 2131625344;
	public static int coloro = 2131624037;
	public static int coloro0 = 2131625345;
	public static int colorp = 2131624038;
	public static int colorp0 = 2131625346;
	public static int colorq = 2131624039;
	public static int colorq0 = 2131625347;
	public static int colorr = 2131624068;
	public static int colorr0 = 2131625348;
	public static int colors = 2131624143;
	public static int colors0 = 2131625409;
	public static int colort = 2131624154;
	public static int colort0 = 2131625435;
	public static int coloru = 2131624260;
	public static int coloru0 = 2131625481;
	public static int colorv = 2131624261;
	public static int colorv0 = 2131625482;
	public static int colorw = 2131624262;
	public static int colorw0 = 2131625487;
	public static int colorx = 2131624263;
	public static int colorx0 = 2131625592;
	public static int colory = 2131624265;
	public static int colorz = 2131624266;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int card_selection_fragment = com.calnono.one.pl.app.R.layout.card_selection_fragment;
	/**
	 * Like card_selection_fragment above, this field named layout reads R.layout, not a color
	 * table. Its value is copied once, during ColorIds' static initialization.
	 */
	public static int layout = com.calnono.one.pl.app.R.layout.layout;
	// (end of the names added for the importers)
}
