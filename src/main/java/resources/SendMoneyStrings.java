package resources;

/**
 * String ids of the send-money contact list tabs (favourites and recents) that the code reads under
 * these names; each points at the app's R. The fields are not final, like the other id holders.
 */
public final class SendMoneyStrings {
    public static int favouritesTabLabel = com.calnono.one.pl.app.R.string.send_money_contact_list_favourites_tab;
    public static int favouritesSearchLabel = com.calnono.one.pl.app.R.string.send_money_contact_list_favourites_search_label;
    public static int favouritesSearchPlaceholder = com.calnono.one.pl.app.R.string.send_money_contact_list_favourites_search_placeholder;
    public static int recentsTabLabel = com.calnono.one.pl.app.R.string.send_money_contact_list_recents_tab;
    public static int recentsSearchLabel = com.calnono.one.pl.app.R.string.send_money_contact_list_recents_search_label;
    public static int recentsSearchPlaceholder = com.calnono.one.pl.app.R.string.send_money_contact_list_recents_search_placeholder;
}
