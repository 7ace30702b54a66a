package app.activity.result;

/**
 * Resource ids (raw animations, drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class CurrencyResourceIds {
    public static int darkAnimation = com.calnono.one.pl.app.R.raw.dark_animation;
    public static int defaultLoader = com.calnono.one.pl.app.R.raw.default_loader;
    public static int defaultLoading = com.calnono.one.pl.app.R.raw.default_loading;
    public static int goodAnimation = com.calnono.one.pl.app.R.raw.good_animation;
    public static int improveAnimation = com.calnono.one.pl.app.R.raw.improve_animation;
    public static int loaderAnimation = com.calnono.one.pl.app.R.raw.loader_animation;
    public static int loaderImage = com.calnono.one.pl.app.R.drawable.loader_image;
    public static int loadingAnimation = com.calnono.one.pl.app.R.raw.loading_animation;
    public static int loading_animation = com.calnono.one.pl.app.R.raw.loading_animation;
    public static int noProductsSelectedAnimation = com.calnono.one.pl.app.R.raw.no_products_selected_animation;
    public static int rocket = com.calnono.one.pl.app.R.raw.rocket;
    public static int savings_bad = com.calnono.one.pl.app.R.drawable.savings_bad;
    public static int savings_good = com.calnono.one.pl.app.R.drawable.savings_good;
    public static int savings_regular = com.calnono.one.pl.app.R.drawable.savings_regular;
    public static int standardAnimation = com.calnono.one.pl.app.R.raw.standard_animation;
}
