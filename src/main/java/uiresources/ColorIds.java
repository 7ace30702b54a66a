package uiresources;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int chartDotInnerColor = com.calnono.one.pl.app.R.color.chart_dot_inner_color;
    public static int chartDotOuterColor = com.calnono.one.pl.app.R.color.chart_dot_outer_color;
    public static int chartLineColor = com.calnono.one.pl.app.R.color.chart_line_color;
}
