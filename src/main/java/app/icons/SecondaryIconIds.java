package app.icons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class SecondaryIconIds {
    public static int FIRST = com.calnono.one.pl.app.R.drawable.first;
    public static int SECOND = com.calnono.one.pl.app.R.drawable.second;
    public static int THIRD = com.calnono.one.pl.app.R.drawable.third;
}
