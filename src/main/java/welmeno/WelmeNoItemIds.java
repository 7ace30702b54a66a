package welmeno;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class WelmeNoItemIds {
    public static int avatar = com.calnono.one.pl.app.R.drawable.avatar;
    public static int ic_consents = com.calnono.one.pl.app.R.drawable.ic_consents;
    public static int ic_global_position = com.calnono.one.pl.app.R.drawable.ic_global_position;
    public static int ic_security = com.calnono.one.pl.app.R.drawable.ic_security;
    public static int cadet = com.calnono.one.pl.app.R.drawable.norte_to_cadet;
    public static int advanced = com.calnono.one.pl.app.R.drawable.norte_to_advanced;
    public static int expert = com.calnono.one.pl.app.R.drawable.norte_to_expert;
    public static int top = com.calnono.one.pl.app.R.drawable.norte_to_top;
}
