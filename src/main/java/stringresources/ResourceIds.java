package stringresources;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ResourceIds {
    public static int carouselItemPosition = com.calnono.one.pl.app.R.string.carousel_item_position;
    public static int nextPageDescription = com.calnono.one.pl.app.R.string.next_page_description;
    public static int pagerInfo = com.calnono.one.pl.app.R.string.pager_info;
    public static int pagerInfoDescription = com.calnono.one.pl.app.R.string.pager_info_description;
    public static int previousPageDescription = com.calnono.one.pl.app.R.string.previous_page_description;
}
