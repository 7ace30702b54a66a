package errorids;

/**
 * Resource ids that the code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class ErrorResourceIds {
    public static int errorDialog = com.calnono.one.pl.app.R.layout.fragment_error_dialog;
    public static int errorListItem = com.calnono.one.pl.app.R.layout.fragment_error_dialog_list_item;
}
