package blikstrings;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ResourceIds {
    public static int alert_description = com.calnono.one.pl.app.R.string.alert_description;
    public static int alert_link = com.calnono.one.pl.app.R.string.alert_link;
    public static int alert_title = com.calnono.one.pl.app.R.string.alert_title;
    public static int alias_details = com.calnono.one.pl.app.R.string.alias_details;
    public static int alias_details_accessibility = com.calnono.one.pl.app.R.string.alias_details_accessibility;
    public static int empty_list_description = com.calnono.one.pl.app.R.string.empty_list_description;
    public static int empty_list_title = com.calnono.one.pl.app.R.string.empty_list_title;
    public static int header_description = com.calnono.one.pl.app.R.string.header_description;
    public static int on_boarding_button = com.calnono.one.pl.app.R.string.on_boarding_button;
    public static int on_boarding_button_accessibility = com.calnono.one.pl.app.R.string.on_boarding_button_accessibility;
    public static int on_boarding_description = com.calnono.one.pl.app.R.string.on_boarding_description;
    public static int on_boarding_title = com.calnono.one.pl.app.R.string.on_boarding_title;
}
