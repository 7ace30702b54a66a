/*
 * Holds drawable resource ids as public static int fields for code in this package and its
 * importers to read. The first group are fixed literals. The second group copies values from the
 * app's R.drawable when this class is initialized, so each of those fields is set once at load.
 * None of the fields is final, so a later write here changes only this holder and never R itself.
 */
package app.resources10;

public final class DrawableIds {
	/**
	 * These plain literals are not tied to R, so unlike the fields in the second group they do not
	 * follow a change in R's ids.
	 */
	public static int drawableA = 0x7f080224;
	public static int drawableB = 0x7f0807c2;
	public static int drawableC = 0x7f0807c3;
	public static int drawableD = 0x7f0807c4;
	public static int drawableE = 0x7f0807c5;
	public static int drawableF = 0x7f0807c6;
	public static int drawableG = 0x7f0807c7;
	public static int drawableH = 0x7f0807c8;
	public static int drawableI = 0x7f0807ca;
	public static int drawableJ = 0x7f080801;
	public static int drawableK = 0x7f08081b;
	public static int drawableL = 0x7f0808cc;
	public static int drawableM = 0x7f080919;
	public static int drawableN = 0x7f080bd6;
	public static int drawableO = 0x7f080bd8;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int blikIcon = com.calnono.one.pl.app.R.drawable.blik_icon;
	/**
	 * This one keeps the snake_case spelling of its R entry while its neighbours use camelCase;
	 * importers must use the name exactly as written.
	 */
	public static int blik_account_loading_icon = com.calnono.one.pl.app.R.drawable.blik_account_loading_icon;
	public static int drawableCheque = com.calnono.one.pl.app.R.drawable.drawable_cheque;
	public static int drawableContactless = com.calnono.one.pl.app.R.drawable.drawable_contactless;
	public static int drawableDailyLimits = com.calnono.one.pl.app.R.drawable.drawable_daily_limits;
	public static int drawablePhoneTransfer = com.calnono.one.pl.app.R.drawable.drawable_phone_transfer;
	public static int drawableSettings = com.calnono.one.pl.app.R.drawable.drawable_settings;
	public static int drawableWithoutCode = com.calnono.one.pl.app.R.drawable.drawable_without_code;
	public static int emptyContactsIllustration = com.calnono.one.pl.app.R.drawable.empty_contacts_illustration;
	public static int footerLogo = com.calnono.one.pl.app.R.drawable.footer_logo;
	public static int headingImage = com.calnono.one.pl.app.R.drawable.heading_image;
	public static int listHeaderImage = com.calnono.one.pl.app.R.drawable.list_header_image;
	public static int logo = com.calnono.one.pl.app.R.drawable.logo;
	public static int recurringIcon = com.calnono.one.pl.app.R.drawable.recurring_icon;
	public static int saveStoreIcon = com.calnono.one.pl.app.R.drawable.save_store_icon;
	public static int secondShortcutIcon = com.calnono.one.pl.app.R.drawable.second_shortcut_icon;
	// (end of the names added for the importers)
}
