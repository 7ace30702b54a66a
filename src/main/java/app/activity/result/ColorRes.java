package app.activity.result;

/**
 * String resource ids the code reads under this holder's name (the texts of a card image, a
 * status label, the over-credit-limit dialog and a fallback message).
 */
public final class ColorRes {
    public static int cardImageDescription = com.calnono.one.pl.app.R.string.card_image_description;
    public static int fallbackMessage = com.calnono.one.pl.app.R.string.fallback_message;
    public static int overCreditLimitSubtitle = com.calnono.one.pl.app.R.string.over_credit_limit_subtitle;
    public static int statusLabel = com.calnono.one.pl.app.R.string.status_label;
}
