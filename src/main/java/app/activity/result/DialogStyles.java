package app.activity.result;

/**
 * Style resource ids of the app's dialogs and bottom sheets, under the names the code reads; each
 * points at the app's R. The fields are not final, like the other id holders.
 */
public final class DialogStyles {
    public static int bottomSheetTheme = com.calnono.one.pl.app.R.style.CustomBottomSheetTheme;
    public static int prefixTextAppearance = com.calnono.one.pl.app.R.style.IbanPrefixTextAppearance;
    public static int loadingDialog = com.calnono.one.pl.app.R.style.LoadingDialogTheme;
    /** The full-screen loading dialog's theme as FlameLoadingDialogFragment reads it: the same style as loadingDialog. */
    public static int themeResId = com.calnono.one.pl.app.R.style.LoadingDialogTheme;
    /** A full-screen dialog window without title (VideoPlayerDialogFragment, DorsaVikFragment). */
    public static int FULLSCREEN_DIALOG = com.calnono.one.pl.app.R.style.FullscreenDialogTheme;
    /** The PDF viewer dialog's theme (PdfViewerBaseDialogFragment): full screen, no title. */
    public static int theme = com.calnono.one.pl.app.R.style.FullscreenDialogTheme;
    /** The PDF viewer dialog window's enter/exit animations: the platform dialog animations. */
    public static int windowAnimations = android.R.style.Animation_Dialog;
    /** BaseDialogFragment's dialog themes, one per DialogAnimationType: no animation, and sliding in from the left, right or bottom. */
    public static int STYLE_NONE = com.calnono.one.pl.app.R.style.BaseDialogTheme;
    public static int STYLE_FROM_LEFT = com.calnono.one.pl.app.R.style.BaseDialogTheme_FromLeft;
    public static int STYLE_FROM_RIGHT = com.calnono.one.pl.app.R.style.BaseDialogTheme_FromRight;
    public static int STYLE_FROM_BOTTOM = com.calnono.one.pl.app.R.style.BaseDialogTheme_FromBottom;
    /** The full-screen error dialog's theme (ErrorDialogFragment): full screen, no title. */
    public static int errorDialogStyle = com.calnono.one.pl.app.R.style.FullscreenDialogTheme;
}
