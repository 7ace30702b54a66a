/*
 * Holds attribute resource ids as public, non-final static ints: letter-named fields with literal
 * values, then named fields copied from the app's generated R.attr class when this class
 * initialises. Readers get whatever value a field holds at the time, so assigning to one changes
 * it for every later reader.
 */
package ui.resources2;

public final class AttrIds {
	/**
	 * Literal values stay as written; only the R-based fields below take their values from the
	 * generated resources.
	 */
	public static int attrA = 2130968580;
	public static int attrB = 2130968582;
	public static int attrC = 2130968583;
	public static int attrD = 2130968585;
	public static int attrE = 2130968587;
	public static int attrF = 2130970875;
	public static int attrG = 2130970881;
	public static int attrH = 2130970887;
	public static int attrI = 2130970892;
	public static int attrJ = 2130970897;
	public static int attrK = 2130970900;
	public static int attrL = 2130970903;
	public static int attrM = 2130970904;
	public static int attrN = 2130970926;
	public static int attrO = 2130970943;
	public static int attrP = 2130970949;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int barChartStyle = com.calnono.one.pl.app.R.attr.barChartStyle;
	/**
	 * Each value is read once at class initialisation; reassigning a field here leaves R.attr
	 * unchanged.
	 */
	public static int checkBoxStyle = com.calnono.one.pl.app.R.attr.checkBoxStyle;
	public static int oneAlertViewStyle = com.calnono.one.pl.app.R.attr.oneAlertViewStyle;
	public static int oneBarLinearGraphViewStyle = com.calnono.one.pl.app.R.attr.oneBarLinearGraphViewStyle;
	public static int oneExchangeRateAmountViewStyle = com.calnono.one.pl.app.R.attr.oneExchangeRateAmountViewStyle;
	public static int oneIbanDestinationCountryViewStyle = com.calnono.one.pl.app.R.attr.oneIbanDestinationCountryViewStyle;
	public static int oneInputAmountViewStyle = com.calnono.one.pl.app.R.attr.oneInputAmountViewStyle;
	public static int oneInputRegularViewStyle = com.calnono.one.pl.app.R.attr.oneInputRegularViewStyle;
	public static int oneInputSearchViewStyle = com.calnono.one.pl.app.R.attr.oneInputSearchViewStyle;
	public static int oneLinkViewStyle = com.calnono.one.pl.app.R.attr.oneLinkViewStyle;
	public static int progressBarStyleHorizontal = com.calnono.one.pl.app.R.attr.progressBarStyleHorizontal;
	public static int searchEditTextStyle = com.calnono.one.pl.app.R.attr.searchEditTextStyle;
	public static int summaryDetail2Style = com.calnono.one.pl.app.R.attr.summaryDetail2Style;
	// (end of the names added for the importers)
}
