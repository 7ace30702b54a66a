package kidsresources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class KidsOnboardingIds {
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int imageButton = com.calnono.one.pl.app.R.id.image_button;
    public static int title = com.calnono.one.pl.app.R.id.title;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
}
