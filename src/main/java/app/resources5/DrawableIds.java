package app.resources5;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    public static int pendingArrow = com.calnono.one.pl.app.R.drawable.pending_arrow;
    public static int realizedArrow = com.calnono.one.pl.app.R.drawable.realized_arrow;
}
