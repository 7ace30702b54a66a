package icons;

/**
 * Drawable ids of the common photo themes (ThemeIconMapper); each points at the app's R.
 */
public final class ThemeIcons {
    public static int nature = com.calnono.one.pl.app.R.drawable.theme_nature;
    public static int sport = com.calnono.one.pl.app.R.drawable.theme_sport;
    public static int geographical = com.calnono.one.pl.app.R.drawable.theme_geographical;
    public static int pets = com.calnono.one.pl.app.R.drawable.theme_pets;
    public static int experiences = com.calnono.one.pl.app.R.drawable.theme_experiences;
    public static int geometricForms = com.calnono.one.pl.app.R.drawable.theme_geometric_forms;
    public static int architecture = com.calnono.one.pl.app.R.drawable.theme_architecture;
}
