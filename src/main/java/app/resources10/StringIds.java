/*
 * Holds string resource ids as public static int fields: eleven literals taken as given, then
 * names copied from the app's R.string when the class loads. Each field is a separate non-final
 * slot.
 */
package app.resources10;

public final class StringIds {
	/**
	 * stringA through stringK are consecutive ids, 0x7f140682 to 0x7f14068c, one per letter.
	 */
	public static int stringA = 0x7f140682;
	public static int stringB = 0x7f140683;
	public static int stringC = 0x7f140684;
	public static int stringD = 0x7f140685;
	public static int stringE = 0x7f140686;
	public static int stringF = 0x7f140687;
	public static int stringG = 0x7f140688;
	public static int stringH = 0x7f140689;
	public static int stringI = 0x7f14068a;
	public static int stringJ = 0x7f14068b;
	public static int stringK = 0x7f14068c;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int amountRightPlaceholder = com.calnono.one.pl.app.R.string.amount_right_placeholder;
	public static int contactsDialogDescription = com.calnono.one.pl.app.R.string.contacts_dialog_description;
	public static int contactsDialogTitle = com.calnono.one.pl.app.R.string.contacts_dialog_title;
	/**
	 * These three keep the snake_case form of their R names, unlike the camelCase fields around
	 * them.
	 */
	public static int oc_alias_alias_prefix = com.calnono.one.pl.app.R.string.oc_alias_alias_prefix;
	public static int oc_alias_md_prefix = com.calnono.one.pl.app.R.string.oc_alias_md_prefix;
	public static int oc_alias_uid_prefix = com.calnono.one.pl.app.R.string.oc_alias_uid_prefix;
	public static int phoneNumberTooShortError = com.calnono.one.pl.app.R.string.phone_number_too_short_error;
	public static int showAll = com.calnono.one.pl.app.R.string.show_all;
	// (end of the names added for the importers)
}
