package app.resids;

/**
 * Resource ids (styleable arrays and indexes) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleableIds {
    public static int[] classic_basket = com.calnono.one.pl.app.R.styleable.classic_basket;
    public static int classic_basket_backgroundAttr = com.calnono.one.pl.app.R.styleable.classic_basket_backgroundAttr;
}
