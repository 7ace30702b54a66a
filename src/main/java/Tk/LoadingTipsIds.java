package Tk;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LoadingTipsIds {
    public static int counterText = com.calnono.one.pl.app.R.id.counter_text;
    public static int footerText = com.calnono.one.pl.app.R.id.footer_text;
    public static int hintText = com.calnono.one.pl.app.R.id.hint_text;
    public static int loadingAnimation = com.calnono.one.pl.app.R.id.loading_animation;
    public static int tipDescription = com.calnono.one.pl.app.R.id.tip_description;
    public static int tipImage = com.calnono.one.pl.app.R.id.tip_image;
    public static int tipTitle = com.calnono.one.pl.app.R.id.tip_title;
}
