/*
 * Holds layout resource ids as public static int fields in two groups: literal values read as they
 * stand, and names copied from the app's R.layout when this class is initialized. Several R
 * entries are exposed twice, once under a camelCase name and once under a snake_case one, so both
 * spellings read the same id. None of the fields is final, so any assignment here affects only
 * this holder, not R.
 */
package app.resources10;

public final class LayoutIds {
	/**
	 * Within each series the literals rise with the letter. Every Lower value is below every Upper
	 * value, even though the Lower fields are declared after the Upper ones.
	 */
	public static int layoutUpperA = 0x7f0e0274;
	public static int layoutUpperB = 0x7f0e0275;
	public static int layoutUpperC = 0x7f0e0291;
	public static int layoutUpperD = 0x7f0e02ac;
	public static int layoutUpperE = 0x7f0e053f;
	public static int layoutUpperF = 0x7f0e0540;
	public static int layoutUpperG = 0x7f0e0541;
	public static int layoutUpperH = 0x7f0e0551;
	public static int layoutUpperI = 0x7f0e0552;
	public static int layoutUpperJ = 0x7f0e056e;
	public static int layoutUpperK = 0x7f0e056f;
	public static int layoutUpperL = 0x7f0e05c7;
	public static int layoutUpperM = 0x7f0e05f0;
	public static int layoutUpperN = 0x7f0e0626;
	public static int layoutLowerA = 0x7f0e00f1;
	/**
	 * LowerB through LowerV form one unbroken run of 21 consecutive values, 0x7f0e011b up to
	 * 0x7f0e012f, one per letter.
	 */
	public static int layoutLowerB = 0x7f0e011b;
	public static int layoutLowerC = 0x7f0e011c;
	public static int layoutLowerD = 0x7f0e011d;
	public static int layoutLowerE = 0x7f0e011e;
	public static int layoutLowerF = 0x7f0e011f;
	public static int layoutLowerG = 0x7f0e0120;
	public static int layoutLowerH = 0x7f0e0121;
	public static int layoutLowerI = 0x7f0e0122;
	public static int layoutLowerJ = 0x7f0e0123;
	public static int layoutLowerK = 0x7f0e0124;
	public static int layoutLowerL = 0x7f0e0125;
	public static int layoutLowerM = 0x7f0e0126;
	public static int layoutLowerN = 0x7f0e0127;
	public static int layoutLowerO = 0x7f0e0128;
	public static int layoutLowerP = 0x7f0e0129;
	public static int layoutLowerQ = 0x7f0e012a;
	public static int layoutLowerR = 0x7f0e012b;
	public static int layoutLowerS = 0x7f0e012c;
	public static int layoutLowerT = 0x7f0e012d;
	public static int layoutLowerU = 0x7f0e012e;
	public static int layoutLowerV = 0x7f0e012f;
	public static int layoutLowerW = 0x7f0e01b3;
	public static int layoutLowerX = 0x7f0e01ea;
	public static int layoutLowerY = 0x7f0e01f6;
	public static int layoutLowerZ = 0x7f0e0209;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int dialogPhoneTransferRemoveNumber = com.calnono.one.pl.app.R.layout.dialog_phone_transfer_remove_number;
	public static int fragmentBlikBankAccounts = com.calnono.one.pl.app.R.layout.fragment_blik_bank_accounts;
	public static int fragmentBlikCheckDetails = com.calnono.one.pl.app.R.layout.fragment_blik_check_details;
	/**
	 * Reads the same R entry as its snake_case twin further down. The same pairing holds for the
	 * container, limits, alias delete, details and rename, v2 container, expiration date and
	 * select-account fields. The twins are separate static slots, so reassigning one leaves the
	 * other unchanged.
	 */
	public static int fragmentBlikContactlessSettings = com.calnono.one.pl.app.R.layout.fragment_blik_contactless_settings;
	public static int fragmentBlikContacts = com.calnono.one.pl.app.R.layout.fragment_blik_contacts;
	public static int fragmentBlikContainer = com.calnono.one.pl.app.R.layout.fragment_blik_container;
	public static int fragmentBlikLimitsSettings = com.calnono.one.pl.app.R.layout.fragment_blik_limits_settings;
	public static int fragmentBlikOcAliasDelete = com.calnono.one.pl.app.R.layout.fragment_blik_oc_alias_delete;
	public static int fragmentBlikOcAliasDetails = com.calnono.one.pl.app.R.layout.fragment_blik_oc_alias_details;
	public static int fragmentBlikOcAliasRename = com.calnono.one.pl.app.R.layout.fragment_blik_oc_alias_rename;
	public static int fragmentBlikOtherCustomerAlias = com.calnono.one.pl.app.R.layout.fragment_blik_other_customer_alias;
	public static int fragmentBlikOtherSettings = com.calnono.one.pl.app.R.layout.fragment_blik_other_settings;
	public static int fragmentBlikProxy = com.calnono.one.pl.app.R.layout.fragment_blik_proxy;
	public static int fragmentBlikPurchasesWithoutCodeSettings = com.calnono.one.pl.app.R.layout.fragment_blik_purchases_without_code_settings;
	public static int fragmentBlikV2Container = com.calnono.one.pl.app.R.layout.fragment_blik_v2_container;
	public static int fragmentCyveRenConfirmation = com.calnono.one.pl.app.R.layout.fragment_cyve_ren_confirmation;
	public static int fragmentCyveRenForm = com.calnono.one.pl.app.R.layout.fragment_cyve_ren_form;
	public static int fragmentCyveRenSettings = com.calnono.one.pl.app.R.layout.fragment_cyve_ren_settings;
	public static int fragmentCyveRenSummary = com.calnono.one.pl.app.R.layout.fragment_cyve_ren_summary;
	public static int fragmentOcAliasChangeExpirationDate = com.calnono.one.pl.app.R.layout.fragment_oc_alias_change_expiration_date;
	public static int fragmentSelectBlikBankAccount = com.calnono.one.pl.app.R.layout.fragment_select_blik_bank_account;
	/**
	 * The snake_case block starts here. Where it repeats a camelCase field above, both hold the
	 * same id, read from R at class load.
	 */
	public static int fragment_blik_checks = com.calnono.one.pl.app.R.layout.fragment_blik_checks;
	public static int fragment_blik_contactless_settings = com.calnono.one.pl.app.R.layout.fragment_blik_contactless_settings;
	public static int fragment_blik_container = com.calnono.one.pl.app.R.layout.fragment_blik_container;
	public static int fragment_blik_limits_settings = com.calnono.one.pl.app.R.layout.fragment_blik_limits_settings;
	public static int fragment_blik_oc_alias_delete = com.calnono.one.pl.app.R.layout.fragment_blik_oc_alias_delete;
	public static int fragment_blik_oc_alias_details = com.calnono.one.pl.app.R.layout.fragment_blik_oc_alias_details;
	public static int fragment_blik_oc_alias_rename = com.calnono.one.pl.app.R.layout.fragment_blik_oc_alias_rename;
	public static int fragment_blik_phone_transfer_settings = com.calnono.one.pl.app.R.layout.fragment_blik_phone_transfer_settings;
	public static int fragment_blik_v2_container = com.calnono.one.pl.app.R.layout.fragment_blik_v2_container;
	public static int fragment_oc_alias_change_expiration_date = com.calnono.one.pl.app.R.layout.fragment_oc_alias_change_expiration_date;
	/**
	 * The field name and the R entry it reads differ, so trace this layout by
	 * R.layout.fragment_norri_za_phone_number, not by the field name.
	 */
	public static int fragment_register_blik_phone_number = com.calnono.one.pl.app.R.layout.fragment_norri_za_phone_number;
	public static int fragment_select_blik_bank_account = com.calnono.one.pl.app.R.layout.fragment_select_blik_bank_account;
	/**
	 * Reads R.layout.fragment_jalro_tia, which is a different entry from R.layout.jalro_tia, the
	 * one read by jalroTia below.
	 */
	public static int fragment_sms_confirmation = com.calnono.one.pl.app.R.layout.fragment_jalro_tia;
	public static int item_blik_contact_header = com.calnono.one.pl.app.R.layout.item_blik_contact_header;
	public static int item_blik_contact_user = com.calnono.one.pl.app.R.layout.item_blik_contact_user;
	public static int item_list_check = com.calnono.one.pl.app.R.layout.item_list_check;
	public static int item_oc_alias = com.calnono.one.pl.app.R.layout.item_oc_alias;
	/**
	 * Not the same layout as fragment_sms_confirmation above, despite the jalro_tia part shared by
	 * both R names.
	 */
	public static int jalroTia = com.calnono.one.pl.app.R.layout.jalro_tia;
	public static int proxyFragmentLayout = com.calnono.one.pl.app.R.layout.proxy_fragment_layout;
	/**
	 * The dropdown layout and the plain spinner layout are separate R entries, each copied into
	 * its own field.
	 */
	public static int timeSpinnerDropdownLayout = com.calnono.one.pl.app.R.layout.time_spinner_dropdown_layout;
	public static int timeSpinnerLayout = com.calnono.one.pl.app.R.layout.time_spinner_layout;
	/**
	 * This is the last of the R-backed names. Reading any field of this class first runs all of
	 * these initializers, in declaration order.
	 */
	public static int viewPhoneTransferShare = com.calnono.one.pl.app.R.layout.view_phone_transfer_share;
	// (end of the names added for the importers)
}
