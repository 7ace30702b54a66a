package pulloffersresources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ZenveVelViewIds {
    public static int contentFrame = com.calnono.one.pl.app.R.id.content_frame;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
}
