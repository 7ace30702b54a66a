/*
 * Holds more integer ids as non-final public static fields. There are nine literal values in three
 * runs, extraA–B, extraC–H and extraI, plus two layout ids copied from the app's generated
 * R.layout class.
 */
package resourceids2;

public final class ResourceIdsExtra {

    public static int extraA = 2131623986;
    public static int extraB = 2131623987;

    public static int extraC = 2131625267;
    public static int extraD = 2131625268;
    public static int extraE = 2131625269;
    public static int extraF = 2131625270;
    public static int extraG = 2131625271;
    public static int extraH = 2131625272;

    public static int extraI = 2131625451;

    // Layout ids of the analysis screens, pointing at the app's R.
    public static int analysis_container_fragment = com.calnono.one.pl.app.R.layout.analysis_container_fragment;
    /**
     * Unlike ResourceIds, these field names keep the R entry's underscores exactly as they appear.
     */
    public static int view_analysis_home_budgets = com.calnono.one.pl.app.R.layout.view_analysis_home_budgets;
}
