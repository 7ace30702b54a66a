package resids2;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int activity_main = com.calnono.one.pl.app.R.layout.activity_main;
    public static int fragment_my_business_container = com.calnono.one.pl.app.R.layout.fragment_my_business_container;
    public static int fragment_my_business_home = com.calnono.one.pl.app.R.layout.fragment_my_business_home;
    public static int fragment_mybusiness_onboarding_container = com.calnono.one.pl.app.R.layout.fragment_mybusiness_onboarding_container;
    public static int my_business_container_fragment_layout = com.calnono.one.pl.app.R.layout.my_business_container_fragment_layout;
}
