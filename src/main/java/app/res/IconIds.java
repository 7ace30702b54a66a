package app.res;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IconIds {
    public static int iconBallet = com.calnono.one.pl.app.R.drawable.icon_ballet;
    public static int iconCabaret = com.calnono.one.pl.app.R.drawable.icon_cabaret;
    public static int iconConcert = com.calnono.one.pl.app.R.drawable.icon_concert;
    public static int iconForChildren = com.calnono.one.pl.app.R.drawable.icon_for_children;
    public static int iconOpera = com.calnono.one.pl.app.R.drawable.icon_opera;
    public static int iconOperetta = com.calnono.one.pl.app.R.drawable.icon_operetta;
    public static int iconOther = com.calnono.one.pl.app.R.drawable.icon_other;
    public static int iconSet = com.calnono.one.pl.app.R.drawable.icon_set;
    public static int iconShow = com.calnono.one.pl.app.R.drawable.icon_show;
    public static int iconSpectacle = com.calnono.one.pl.app.R.drawable.icon_spectacle;
    public static int iconSport = com.calnono.one.pl.app.R.drawable.icon_sport;
    public static int iconTrip = com.calnono.one.pl.app.R.drawable.icon_trip;
    public static int iconWorkshop = com.calnono.one.pl.app.R.drawable.icon_workshop;
}
