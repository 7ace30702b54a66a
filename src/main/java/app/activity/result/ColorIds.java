package app.activity.result;

/**
 * Each name ends in its value in hex, for example 0x7f060036 = 2131099702. Every value here has 06
 * as its second byte, and the other Ids classes use other second bytes, so no color value can
 * equal one of theirs. The fields are not final. They can be reassigned at run time, are not
 * inlined into callers, and cannot be used as switch case labels.
 */
public final class ColorIds {
    /**
     * Declaration order does not affect the values. The first six lines alternate between two
     * ranges, and the list is ascending from there.
     */
    public static int color_7f060036 = 2131099702;
    public static int color_7f06067c = 2131101308;
    public static int color_7f060037 = 2131099703;
    public static int color_7f060693 = 2131101331;
    public static int color_7f060038 = 2131099704;
    public static int color_7f0606a1 = 2131101345;
    public static int color_7f060046 = 2131099718;
    public static int color_7f060049 = 2131099721;
    public static int color_7f06004a = 2131099722;
    public static int color_7f060053 = 2131099731;
    public static int color_7f060054 = 2131099732;
    public static int color_7f06007b = 2131099771;
    public static int color_7f06007c = 2131099772;
    public static int color_7f06007d = 2131099773;
    public static int color_7f06008f = 2131099791;
    public static int color_7f060090 = 2131099792;
    public static int color_7f060093 = 2131099795;
    public static int color_7f060094 = 2131099796;
    public static int color_7f060096 = 2131099798;
    public static int color_7f060098 = 2131099800;
    public static int color_7f06009b = 2131099803;
    public static int color_7f06009c = 2131099804;
    public static int color_7f06009d = 2131099805;
    public static int color_7f0600f0 = 2131099888;
    public static int color_7f0600f1 = 2131099889;
    public static int color_7f0600f3 = 2131099891;
    public static int color_7f0600fa = 2131099898;
    public static int color_7f0600fb = 2131099899;
    public static int color_7f0600fc = 2131099900;
    public static int color_7f060112 = 2131099922;
    public static int color_7f060114 = 2131099924;
    public static int color_7f060115 = 2131099925;
    public static int color_7f06011f = 2131099935;
    public static int color_7f060129 = 2131099945;
    public static int color_7f0603b7 = 2131100599;
    public static int color_7f0603ba = 2131100602;
    public static int color_7f060453 = 2131100755;
    public static int color_7f060454 = 2131100756;
    public static int color_7f06045e = 2131100766;
    public static int color_7f060487 = 2131100807;
    public static int color_7f0605f1 = 2131101169;
    public static int color_7f0605f2 = 2131101170;
    public static int color_7f0605f3 = 2131101171;
    public static int color_7f0605f5 = 2131101173;
    public static int color_7f060612 = 2131101202;
    public static int color_7f06061f = 2131101215;
    public static int color_7f06064a = 2131101258;
    public static int color_7f06064b = 2131101259;
    public static int color_7f060658 = 2131101272;
    public static int color_7f060663 = 2131101283;
    public static int color_7f060665 = 2131101285;
    public static int color_7f060667 = 2131101287;
    public static int color_7f06066e = 2131101294;
    public static int color_7f06066f = 2131101295;
    public static int color_7f060671 = 2131101297;
    public static int snackbar_background = com.calnono.one.pl.app.R.color.snackbar_background;
    public static int snackbar_text = com.calnono.one.pl.app.R.color.snackbar_text;
    public static int highlight = com.calnono.one.pl.app.R.color.marked_text_highlight;
    public static int snackbarBackground = com.calnono.one.pl.app.R.color.snackbar_background;
}
