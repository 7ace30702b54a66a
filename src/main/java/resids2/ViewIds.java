package resids2;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int homeContainer = com.calnono.one.pl.app.R.id.home_container;
    public static int onboardingContainer = com.calnono.one.pl.app.R.id.onboarding_container;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
}
