package assets;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ShortcutDrawableIds {
    public static int recurringPaymentsIcon = com.calnono.one.pl.app.R.drawable.recurring_payments_icon;
}
