package layouts;

/**
 * Resource ids that the code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class DialogLayoutIds {
    public static int pinLockedLayout = com.calnono.one.pl.app.R.layout.dialog_pin_locked;
}
