package designsystem;

/**
 * Drawable ids of the design system's icons that the app's code reads under these names; each
 * points at the app's R. The fields are not final, like the other id holders.
 */
public final class DesignSystemIcons {
    public static int download = com.calnono.one.pl.app.R.drawable.flame_ic_pdf_download;
}
