package pdfresources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PdfViewIds {
    public static int firstButton = com.calnono.one.pl.app.R.id.first_button;
    public static int group = com.calnono.one.pl.app.R.id.group;
    public static int guideline = com.calnono.one.pl.app.R.id.guideline;
    public static int loadingAnimation = com.calnono.one.pl.app.R.id.loading_animation;
    public static int pageImage = com.calnono.one.pl.app.R.id.page_image;
    public static int pageLabel = com.calnono.one.pl.app.R.id.page_label;
    public static int pager = com.calnono.one.pl.app.R.id.pager;
    public static int secondButton = com.calnono.one.pl.app.R.id.second_button;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
}
