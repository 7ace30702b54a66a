package app.resources;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ImageIds {
    public static int TECHNICAL_BG_CREDIT_CARD = com.calnono.one.pl.app.R.drawable.technical_bg_credit_card;
}
