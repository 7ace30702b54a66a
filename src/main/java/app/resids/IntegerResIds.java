package app.resids;

/**
 * Resource ids (integers) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IntegerResIds {
    public static int maxVisibleCards = com.calnono.one.pl.app.R.integer.max_visible_cards;
}
