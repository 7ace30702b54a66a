package stringloader;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int relatedActivityDate = com.calnono.one.pl.app.R.string.related_activity_date;
    public static int relatedActivityTitle = com.calnono.one.pl.app.R.string.related_activity_title;
}
