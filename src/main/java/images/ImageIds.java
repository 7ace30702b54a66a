package images;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ImageIds {
    public static int drawableSmallD = com.calnono.one.pl.app.R.drawable.drawable_small_d;
    public static int transactionMap = com.calnono.one.pl.app.R.drawable.transaction_map;
}
