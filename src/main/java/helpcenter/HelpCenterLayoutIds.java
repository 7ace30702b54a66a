package helpcenter;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class HelpCenterLayoutIds {
    public static int helpCenterContainerLayout = com.calnono.one.pl.app.R.layout.fragment_one_app_help_center_container;
    public static int placeholderLayout = com.calnono.one.pl.app.R.layout.view_helpcenter_placeholder;
}
