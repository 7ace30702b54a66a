package app.personalarea.drawables;

/**
 * Icons of the personal-area GalveNia entries (GalveNiaIconMapper); each points at the app's R.
 */
public final class GalveNiaDrawables {
    public static int displayOptions = com.calnono.one.pl.app.R.drawable.galvenia_display_options;
    public static int financialCarousel = com.calnono.one.pl.app.R.drawable.galvenia_financial_carousel;
    public static int shortcutsDalvonia = com.calnono.one.pl.app.R.drawable.galvenia_shortcuts_dalvonia;
    public static int discreteMode = com.calnono.one.pl.app.R.drawable.galvenia_discrete_mode;
}
