package layouts;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PullOffersLayoutIds {
    public static int jallaRelContainer = com.calnono.one.pl.app.R.layout.jalla_rel_container;
}
