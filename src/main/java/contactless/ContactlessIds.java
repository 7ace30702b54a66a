package contactless;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ContactlessIds {
    public static int frameLayout = com.calnono.one.pl.app.R.id.frame_layout;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
}
