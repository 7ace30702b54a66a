package uiresources;

/**
 * Drawables the code of the app reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class Drawables {
    public static int checkedCardBackground = com.calnono.one.pl.app.R.drawable.tick_check_card_checked_background;
    public static int uncheckedCardBackground = com.calnono.one.pl.app.R.drawable.tick_check_card_unchecked_background;
    public static int filmstripDivider = com.calnono.one.pl.app.R.drawable.filmstrip_divider;
}
