package app.common.resources;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class CommonDrawableIds {
    public static int unemploymentOptionIcon = com.calnono.one.pl.app.R.drawable.unemployment_option_icon;
}
