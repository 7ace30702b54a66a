package resourceids;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int carouselLabelText = com.calnono.one.pl.app.R.id.carousel_label_text;
    public static int diffutilsContentLayout = com.calnono.one.pl.app.R.id.diffutils_content_layout;
    public static int diffutilsDivider = com.calnono.one.pl.app.R.id.diffutils_divider;
    public static int diffutilsIcon = com.calnono.one.pl.app.R.id.diffutils_icon;
    public static int diffutilsSubtitleText = com.calnono.one.pl.app.R.id.diffutils_subtitle_text;
    public static int diffutilsTitleText = com.calnono.one.pl.app.R.id.diffutils_title_text;
    public static int fragmentContainer = com.calnono.one.pl.app.R.id.fragmentContainer;
    public static int navigationBar = com.calnono.one.pl.app.R.id.navigation_bar;
    public static int recyclerIcon = com.calnono.one.pl.app.R.id.recycler_icon;
    public static int recyclerSubtitleText = com.calnono.one.pl.app.R.id.recycler_subtitle_text;
    public static int recyclerTitleText = com.calnono.one.pl.app.R.id.recycler_title_text;
    public static int transactionAmountText = com.calnono.one.pl.app.R.id.transaction_amount_text;
    public static int transactionDateText = com.calnono.one.pl.app.R.id.transaction_date_text;
    public static int transactionTitleText = com.calnono.one.pl.app.R.id.transaction_title_text;
}
