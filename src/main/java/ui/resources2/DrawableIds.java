package ui.resources2;

/**
 * Fields ending in 0 hold their own values and are separate entries, not aliases of the field with
 * the same letter. All fields are public, static and not final, so any code can reassign them at
 * runtime and every reader sees the change. Being non-final, none of them is a compile-time
 * constant, so they cannot be used as switch case labels or in annotations.
 */
public final class DrawableIds {
	public static int drawableUpperA = 2131232856;
	public static int drawableUpperA0 = 2131234318;
	public static int drawableUpperB = 2131232859;
	public static int drawableUpperB0 = 2131234319;
	public static int drawableUpperC = 2131232924;
	public static int drawableUpperC0 = 2131234320;
	public static int drawableUpperD = 2131232988;
	public static int drawableUpperD0 = 2131234326;
	public static int drawableUpperE = 2131233017;
	public static int drawableUpperE0 = 2131234327;
	public static int drawableUpperF = 2131233020;
	public static int drawableUpperF0 = 2131234493;
	public static int drawableUpperG = 2131233022;
	public static int drawableUpperG0 = 2131234545;
	public static int drawableUpperH = 2131233026;
	public static int drawableUpperI = 2131233029;
	public static int drawableUpperJ = 2131233073;
	public static int drawableUpperK = 2131233098;
	public static int drawableUpperL = 2131233114;
	public static int drawableUpperM = 2131233140;
	public static int drawableUpperN = 2131233164;
	public static int drawableUpperO = 2131233165;
	public static int drawableUpperP = 2131233172;
	public static int drawableUpperQ = 2131233173;
	public static int drawableUpperR = 2131233191;
	public static int drawableUpperS = 2131233209;
	public static int drawableUpperT = 2131233217;
	public static int drawableUpperU = 2131233220;
	public static int drawableUpperV = 2131233288;
	public static int drawableUpperW = 2131233289;
	public static int drawableUpperX = 2131233300;
	public static int drawableUpperY = 2131233301;
	public static int drawableUpperZ = 2131233302;
	public static int drawableLowerA = 2131230930;
	public static int drawableLowerA0 = 2131233391;
	public static int drawableLowerB = 2131230931;
	public static int drawableLowerB0 = 2131233394;
	public static int drawableLowerC = 2131230953;
	public static int drawableLowerC0 = 2131233479;
	public static int drawableLowerD = 2131231026;
	public static int drawableLowerD0 = 2131233488;
	public static int drawableLowerE = 2131231027;
	public static int drawableLowerE0 = 2131233555;
	public static int drawableLowerF = 2131231028;
	public static int drawableLowerF0 = 2131233585;
	public static int drawableLowerG = 2131231029;
	public static int drawableLowerG0 = 2131233618;
	public static int drawableLowerH = 2131231030;
	public static int drawableLowerH0 = 2131233621;
	public static int drawableLowerI = 2131231031;
	public static int drawableLowerI0 = 2131233843;
	public static int drawableLowerJ = 2131231032;
	public static int drawableLowerJ0 = 2131234175;
	public static int drawableLowerK = 2131231033;
	public static int drawableLowerK0 = 2131234180;
	public static int drawableLowerL = 2131231034;
	public static int drawableLowerL0 = 2131234187;
	public static int drawableLowerM = 2131231046;
	public static int drawableLowerM0 = 2131234206;
	public static int drawableLowerN = 2131231047;
	public static int drawableLowerN0 = 2131234236;
	public static int drawableLowerO = 2131231288;
	public static int drawableLowerO0 = 2131234240;
	public static int drawableLowerP = 2131232467;
	public static int drawableLowerP0 = 2131234242;
	public static int drawableLowerQ = 2131232468;
	public static int drawableLowerQ0 = 2131234257;
	public static int drawableLowerR = 2131232469;
	public static int drawableLowerR0 = 2131234270;
	public static int drawableLowerS = 2131232470;
	public static int drawableLowerS0 = 2131234296;
	public static int drawableLowerT = 2131232471;
	public static int drawableLowerT0 = 2131234297;
	public static int drawableLowerU = 2131232472;
	public static int drawableLowerU0 = 2131234309;
	public static int drawableLowerV = 2131232473;
	public static int drawableLowerV0 = 2131234310;
	public static int drawableLowerW = 2131232474;
	public static int drawableLowerW0 = 2131234311;
	public static int drawableLowerX = 2131232513;
	public static int drawableLowerX0 = 2131234312;
	public static int drawableLowerY = 2131232681;
	public static int drawableLowerY0 = 2131234314;
	public static int drawableLowerZ = 2131232830;
	public static int drawableLowerZ0 = 2131234317;
}
