package ui.resources2;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class GraphColorIds {
    public static int graphPrimary = com.calnono.one.pl.app.R.color.graph_primary;
    public static int graphSecondary = com.calnono.one.pl.app.R.color.graph_secondary;
    public static int graphTertiary = com.calnono.one.pl.app.R.color.graph_tertiary;
}
