package palette;

/**
 * Colours the code of the app reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class Colors {
    public static int checkedText = com.calnono.one.pl.app.R.color.tick_check_card_checked_text;
}
