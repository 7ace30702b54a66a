package quickbalanceresources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class BraraVioIds {
    public static int flBottomButtonsContainer = com.calnono.one.pl.app.R.id.fl_bottom_buttons_container;
}
