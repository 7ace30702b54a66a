package app.loader;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int block_card_title = com.calnono.one.pl.app.R.string.block_card_title;
    public static int lost_description = com.calnono.one.pl.app.R.string.lost_description;
    public static int lost_title = com.calnono.one.pl.app.R.string.lost_title;
    public static int stolen_title = com.calnono.one.pl.app.R.string.stolen_title;
    public static int wear_description = com.calnono.one.pl.app.R.string.wear_description;
    public static int wear_title = com.calnono.one.pl.app.R.string.wear_title;
}
