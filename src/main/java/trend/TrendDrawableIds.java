package trend;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class TrendDrawableIds {
    public static int ic_down_black = com.calnono.one.pl.app.R.drawable.ic_down_black;
    public static int ic_line_black = com.calnono.one.pl.app.R.drawable.ic_line_black;
    public static int ic_up_black = com.calnono.one.pl.app.R.drawable.ic_up_black;
}
