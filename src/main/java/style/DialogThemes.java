package style;

/**
 * Dialog theme ids under the names the dialog fragments read, pointing at the app's R. Not final,
 * like the other id holders.
 */
public final class DialogThemes {
    /** The theme a OneShortcutsMoreOptionsDialogFragment starts with until setThemeResId is called. */
    public static int DEFAULT = com.calnono.one.pl.app.R.style.MoreOptionsDialogTheme;

    private DialogThemes() {
    }
}
