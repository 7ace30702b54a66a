package accountsui;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class AccountsDrawableIds {
    public static int hidden_tag_icon = com.calnono.one.pl.app.R.drawable.hidden_tag_icon;
}
