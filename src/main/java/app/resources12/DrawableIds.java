package app.resources12;

/**
 * As in ResourceIds, each name is its value in hex. For example, 0x7f0e01f0 is 2131624432. The
 * upper bytes here are 0x7f0e.
 */
public final class DrawableIds {

    public static int resourceId7f0e01f0 = 2131624432;
    public static int resourceId7f0e01f1 = 2131624433;
    public static int resourceId7f0e01f2 = 2131624434;
    public static int resourceId7f0e01f3 = 2131624435;
    public static int resourceId7f0e02bc = 2131624636;
    public static int resourceId7f0e02bd = 2131624637;
    public static int resourceId7f0e02be = 2131624638;
    public static int resourceId7f0e0639 = 2131625529;
    public static int resourceId7f0e063a = 2131625530;
    public static int resourceId7f0e063b = 2131625531;
    public static int resourceId7f0e063c = 2131625532;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int bottomSheetLayout = com.calnono.one.pl.app.R.layout.bottom_sheet_layout;
    // (end of the names added for the importers)
}
