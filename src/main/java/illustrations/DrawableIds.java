package illustrations;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    public static int illustration_limit_error = com.calnono.one.pl.app.R.drawable.illustration_limit_error;
    public static int illustration_technical_error = com.calnono.one.pl.app.R.drawable.illustration_technical_error;
}
