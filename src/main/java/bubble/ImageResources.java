package bubble;

/**
 * Resource ids (drawables) of the speech-bubble images that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ImageResources {
    public static int emptyBubble = com.calnono.one.pl.app.R.drawable.empty_bubble;
}
