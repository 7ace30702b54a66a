package uiresources;

/**
 * Styleable arrays and attribute indexes that the code reads under these names; each points at the
 * app's R. The fields are not final, like the other id holders.
 */
public final class Styleables {
    public static int[] ListErrorView = com.calnono.one.pl.app.R.styleable.ListErrorView;
    public static int ListErrorView_error_message = com.calnono.one.pl.app.R.styleable.ListErrorView_error_message;
    public static int ListErrorView_error_retry_button = com.calnono.one.pl.app.R.styleable.ListErrorView_error_retry_button;
    public static int ListErrorView_error_title = com.calnono.one.pl.app.R.styleable.ListErrorView_error_title;
    public static int[] horizontalScrollGallery = com.calnono.one.pl.app.R.styleable.HorizontalScrollGallery;
    public static int horizontalScrollGalleryThumbBackground = com.calnono.one.pl.app.R.styleable.HorizontalScrollGallery_thumbBackground;
}
