package resources;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    public static int chartIcon = com.calnono.one.pl.app.R.drawable.chart_icon;
    public static int defaultBankLogo = com.calnono.one.pl.app.R.drawable.default_bank_logo;
    public static int slide_button_background = com.calnono.one.pl.app.R.drawable.slide_button_background;
    public static int slide_button_reveal_background = com.calnono.one.pl.app.R.drawable.slide_button_reveal_background;
    public static int slide_button_thumb = com.calnono.one.pl.app.R.drawable.slide_button_thumb;
}
