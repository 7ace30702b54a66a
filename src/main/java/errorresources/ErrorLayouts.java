package errorresources;

/**
 * Layout ids of the error dialog (ErrorDialogFragment); each points at the app's R. The fields are
 * not final, like the other id holders.
 */
public final class ErrorLayouts {
    public static int fragment_error_dialog = com.calnono.one.pl.app.R.layout.fragment_error_dialog;

    private ErrorLayouts() {
    }
}
