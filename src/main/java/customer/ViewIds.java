package customer;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int actionIcon = com.calnono.one.pl.app.R.id.action_icon;
    public static int actionLink = com.calnono.one.pl.app.R.id.action_link;
    public static int avatar = com.calnono.one.pl.app.R.id.avatar;
    public static int card = com.calnono.one.pl.app.R.id.card;
    public static int content = com.calnono.one.pl.app.R.id.content;
    public static int contextList = com.calnono.one.pl.app.R.id.context_list;
    public static int icon = com.calnono.one.pl.app.R.id.icon;
    public static int itemTitle = com.calnono.one.pl.app.R.id.item_title;
    public static int sheetAvatar = com.calnono.one.pl.app.R.id.sheet_avatar;
    public static int sheetTitle = com.calnono.one.pl.app.R.id.sheet_title;
    public static int subtitle = com.calnono.one.pl.app.R.id.subtitle;
}
