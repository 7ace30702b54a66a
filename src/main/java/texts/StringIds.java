package texts;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int blockCardCallButton = com.calnono.one.pl.app.R.string.block_card_call_button;
    public static int blockCardDescription = com.calnono.one.pl.app.R.string.block_card_description;
    public static int blockCardTitle = com.calnono.one.pl.app.R.string.block_card_title;
}
