package helpcenter;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class HelpCenterViewIds {
    public static int frameContainer = com.calnono.one.pl.app.R.id.frame_container;
    public static int iconImage = com.calnono.one.pl.app.R.id.icon_image;
    public static int messageText = com.calnono.one.pl.app.R.id.message_text;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
}
