/*
 * Gives view ids from R.id Java names in camelCase. The ids fall into groups by prefix: basket,
 * carousel, product rows and buttons. Each field copies the integer the build generated in R.id
 * when the class is initialised, so a name dropped from R stops this class compiling. The fields
 * are not constant expressions, so readers cannot use them as switch case labels. Each read
 * fetches the current value instead of an inlined copy.
 */
package resources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PersonalAreaViewIds {
    /**
     * Each Java name is its R name in camelCase; for example, basketDivider reads
     * R.id.basket_divider.
     */
    public static int basketDivider = com.calnono.one.pl.app.R.id.basket_divider;
    public static int basketIcon = com.calnono.one.pl.app.R.id.basket_icon;
    public static int basketList = com.calnono.one.pl.app.R.id.basket_list;
    public static int basketTitle = com.calnono.one.pl.app.R.id.basket_title;
    public static int buttonsBarDivider = com.calnono.one.pl.app.R.id.buttons_bar_divider;
    public static int carouselList = com.calnono.one.pl.app.R.id.carousel_list;
    public static int carouselTitle = com.calnono.one.pl.app.R.id.carousel_title;
    public static int composeView = com.calnono.one.pl.app.R.id.compose_view;
    public static int editIcon = com.calnono.one.pl.app.R.id.edit_icon;
    /**
     * icon, title, value and separator point at plain R.id names. An R.id name is one integer for
     * the whole app, so every layout that uses the same id name shares this value.
     */
    public static int icon = com.calnono.one.pl.app.R.id.icon;
    public static int primaryButton = com.calnono.one.pl.app.R.id.primary_button;
    public static int productArrow = com.calnono.one.pl.app.R.id.product_arrow;
    public static int productButton = com.calnono.one.pl.app.R.id.product_button;
    public static int productDivider = com.calnono.one.pl.app.R.id.product_divider;
    public static int productGroup = com.calnono.one.pl.app.R.id.product_group;
    public static int productIcon = com.calnono.one.pl.app.R.id.product_icon;
    public static int productImage = com.calnono.one.pl.app.R.id.product_image;
    public static int productInput = com.calnono.one.pl.app.R.id.product_input;
    public static int productLabel = com.calnono.one.pl.app.R.id.product_label;
    public static int productToggle = com.calnono.one.pl.app.R.id.product_toggle;
    public static int secondaryButton = com.calnono.one.pl.app.R.id.secondary_button;
    public static int separator = com.calnono.one.pl.app.R.id.separator;
    public static int title = com.calnono.one.pl.app.R.id.title;
    public static int value = com.calnono.one.pl.app.R.id.value;
}
