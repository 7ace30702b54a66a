package mcommerceresources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ValsarexViewIds {
    public static int authenticateFrame = com.calnono.one.pl.app.R.id.authenticate_frame;
    public static int contentFrame = com.calnono.one.pl.app.R.id.content_frame;
}
