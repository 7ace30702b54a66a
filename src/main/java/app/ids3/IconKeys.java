/*
 * Maps the names that the app's views and screens use for the flame icons onto drawable ids from
 * the app's R. There are no methods, so no call order applies; every use is a read of a public
 * static field. The fields are not final, so Java does not copy their values into readers: each
 * read returns whatever the field holds at that moment, and any assignment changes the icon for
 * every later reader. Several names point at the same drawable, but each name is still its own
 * field, so reassigning one leaves the others unchanged.
 */
package app.ids3;

import com.calnono.one.pl.app.R;

/**
 * Drawable ids of the flame icons. Every member is a public static field, as in ResourceIds; the
 * art is a placeholder vector per icon (res/drawable/flame_ic_*).
 */
public final class IconKeys {

	/**
	 * Upper-case and lower-case names sit side by side; case has no meaning here, since every
	 * field is just an int id.
	 */
	public static int	ARROW_DOWN	= R.drawable.flame_ic_arrow_down;

	public static int	ARROW_UP	= R.drawable.flame_ic_arrow_up;

	public static int	HELP	= R.drawable.flame_ic_help;

	/**
	 * The box check icons cover disabled and enabled, each off and on, with one drawable per
	 * combination.
	 */
	public static int	boxCheckDisabledOff	= R.drawable.flame_ic_box_check_disabled_off;

	public static int	boxCheckDisabledOn	= R.drawable.flame_ic_box_check_disabled_on;

	public static int	boxCheckOff	= R.drawable.flame_ic_box_check_off;

	public static int	boxCheckOn	= R.drawable.flame_ic_box_check_on;

	public static int	checkboxDisabledActive	= R.drawable.flame_ic_checkbox_disabled_active;

	public static int	checkboxDisabledInactive	= R.drawable.flame_ic_checkbox_disabled_inactive;

	public static int	checkboxEnabledActive	= R.drawable.flame_ic_checkbox_enabled_active;

	public static int	checkboxEnabledInactive	= R.drawable.flame_ic_checkbox_enabled_inactive;

	/**
	 * The checkbox_ names cross checked, indeterminate and unchecked with disabled, enabled and
	 * read-only. unchecked_error adds one more, so a caller picks the field that matches both the
	 * value and the state.
	 */
	public static int	checkbox_checked_disabled	= R.drawable.flame_ic_checkbox_checked_disabled;

	public static int	checkbox_checked_enabled	= R.drawable.flame_ic_checkbox_checked_enabled;

	public static int	checkbox_checked_read_only	= R.drawable.flame_ic_checkbox_checked_read_only;

	public static int	checkbox_indeterminate_disabled	= R.drawable.flame_ic_checkbox_indeterminate_disabled;

	public static int	checkbox_indeterminate_enabled	= R.drawable.flame_ic_checkbox_indeterminate_enabled;

	public static int	checkbox_indeterminate_read_only	= R.drawable.flame_ic_checkbox_indeterminate_read_only;

	public static int	checkbox_unchecked_disabled	= R.drawable.flame_ic_checkbox_unchecked_disabled;

	public static int	checkbox_unchecked_enabled	= R.drawable.flame_ic_checkbox_unchecked_enabled;

	public static int	checkbox_unchecked_error	= R.drawable.flame_ic_checkbox_unchecked_error;

	public static int	checkbox_unchecked_read_only	= R.drawable.flame_ic_checkbox_unchecked_read_only;

	public static int	chevronDown	= R.drawable.flame_ic_chevron_down;

	public static int	chevronUp	= R.drawable.flame_ic_chevron_up;

	public static int	clear	= R.drawable.flame_ic_clear;

	/**
	 * This points at the same drawable as IcClose below, but through a separate field: reassigning
	 * close leaves IcClose as it was.
	 */
	public static int	close	= R.drawable.flame_ic_close;

	public static int	dateInputIcon	= R.drawable.flame_ic_date_input_icon;

	public static int	dates	= R.drawable.flame_ic_dates;

	/**
	 * Same drawable as DEFAULT_ICON below; the two fields can drift apart only if one of them is
	 * reassigned.
	 */
	public static int	defaultImage	= R.drawable.flame_ic_default_image;

	/** The faqs offer card's icon when its source gives none (FaqsOfferDecoratorSource). */
	public static int	DEFAULT_ICON	= R.drawable.flame_ic_default_image;

	public static int	defaultLinkIcon	= R.drawable.flame_ic_default_link_icon;

	public static int	defaultToast	= R.drawable.flame_ic_default_toast;

	public static int	delete	= R.drawable.flame_ic_delete;

	public static int	error	= R.drawable.flame_ic_error;

	/**
	 * error and errorIcon name different drawables, as do info, infoIcon and infoAlt, so these
	 * names cannot stand in for each other.
	 */
	public static int	errorIcon	= R.drawable.flame_ic_error_icon;

	public static int	flagPlaceholder	= R.drawable.flame_ic_flag_placeholder;

	public static int	iconLeft	= R.drawable.flame_ic_icon_left;

	public static int	iconRight	= R.drawable.flame_ic_icon_right;

	public static int	info	= R.drawable.flame_ic_info;

	public static int	infoIcon	= R.drawable.flame_ic_info_icon;

	public static int	infoAlt	= R.drawable.flame_ic_info_alt;

	/**
	 * These four radio button ids are repeated below under the RADIO_BUTTON_ names. For example,
	 * RADIO_BUTTON_SELECTED reads the same flame_ic_radio_button_enabled_active as
	 * radioButtonEnabledActive.
	 */
	public static int	radioButtonDisabledActive	= R.drawable.flame_ic_radio_button_disabled_active;

	public static int	radioButtonDisabledInactive	= R.drawable.flame_ic_radio_button_disabled_inactive;

	public static int	radioButtonEnabledActive	= R.drawable.flame_ic_radio_button_enabled_active;

	public static int	radioButtonEnabledInactive	= R.drawable.flame_ic_radio_button_enabled_inactive;

	/** Radio button icons by state, under the names the radio button's icon set reads them by. */
	public static int	RADIO_BUTTON_SELECTED	= R.drawable.flame_ic_radio_button_enabled_active;

	public static int	RADIO_BUTTON_NOT_SELECTED	= R.drawable.flame_ic_radio_button_enabled_inactive;

	public static int	RADIO_BUTTON_DISABLED_SELECTED	= R.drawable.flame_ic_radio_button_disabled_active;

	public static int	RADIO_BUTTON_DISABLED_NOT_SELECTED	= R.drawable.flame_ic_radio_button_disabled_inactive;

	/**
	 * The error and read-only radio states point at drawables of their own, with no lower-case
	 * name beside them.
	 */
	public static int	RADIO_BUTTON_ERROR_SELECTED	= R.drawable.flame_ic_radio_button_error_active;

	public static int	RADIO_BUTTON_ERROR_NOT_SELECTED	= R.drawable.flame_ic_radio_button_error_inactive;

	public static int	RADIO_BUTTON_READ_ONLY_SELECTED	= R.drawable.flame_ic_radio_button_read_only_active;

	/**
	 * The radiobox icons are a set of drawables separate from the radioButton ones.
	 */
	public static int	radiobox	= R.drawable.flame_ic_radiobox;

	public static int	radioboxDisabledOff	= R.drawable.flame_ic_radiobox_disabled_off;

	public static int	radioboxDisabledOn	= R.drawable.flame_ic_radiobox_disabled_on;

	public static int	radioboxOff	= R.drawable.flame_ic_radiobox_off;

	public static int	selectableIcon	= R.drawable.flame_ic_selectable_icon;

	public static int	selectedBadge	= R.drawable.flame_ic_selected_badge;

	public static int	success	= R.drawable.flame_ic_success;

	public static int	successIcon	= R.drawable.flame_ic_success_icon;

	public static int	verificationIcon	= R.drawable.flame_ic_verification_icon;

	public static int	warningIcon	= R.drawable.flame_ic_warning_icon;

	public static int	warningIconError	= R.drawable.flame_ic_warning_icon_error;

	/**
	 * IcClose, IcSearch and IcBell point at the same drawables as close, ico_search and
	 * notificationIcon. The other Ic names have drawables of their own.
	 */
	public static int	IcArrowBackIosBlack	= R.drawable.flame_ic_arrow_back_ios_black;

	public static int	IcClose	= R.drawable.flame_ic_close;

	public static int	IcBell	= R.drawable.flame_ic_bell;

	public static int	IcEmail	= R.drawable.flame_ic_email;

	public static int	IcMenu	= R.drawable.flame_ic_menu;

	public static int	IcAccount	= R.drawable.flame_ic_account;

	public static int	IcSearch	= R.drawable.flame_ic_search;

	public static int	FlamenicoLogoIcon	= R.drawable.flame_ic_flamenico_logo_icon;

	/**
	 * euro, pound and dollar each point at their own drawable; nothing here chooses between them.
	 */
	public static int	euro	= R.drawable.flame_ic_euro;

	public static int	pound	= R.drawable.flame_ic_pound;

	public static int	dollar	= R.drawable.flame_ic_dollar;

	/**
	 * The toggle icons cross on and off with enabled, read-only and disabled, giving six
	 * drawables.
	 */
	public static int	toggleOnEnabled	= R.drawable.flame_ic_toggle_on_enabled;

	public static int	toggleOffEnabled	= R.drawable.flame_ic_toggle_off_enabled;

	public static int	toggleOnReadOnly	= R.drawable.flame_ic_toggle_on_read_only;

	public static int	toggleOffReadOnly	= R.drawable.flame_ic_toggle_off_read_only;

	public static int	toggleOnDisabled	= R.drawable.flame_ic_toggle_on_disabled;

	public static int	toggleOffDisabled	= R.drawable.flame_ic_toggle_off_disabled;

	public static int	noCodePaymentsIcon	= R.drawable.flame_ic_no_code_payments;

	public static int	paymentsIcon	= R.drawable.flame_ic_payments;

	public static int	phoneTransferIcon	= R.drawable.flame_ic_phone_transfer;

	public static int	contactlessIcon	= R.drawable.flame_ic_contactless;

	/* flame15: icons of AccountExtractOptions, BankDataFormatter, CardHomeShortcuts, PlaybackButton,
	 * PolandNotificationConsentType and SubtitleOption. */
	public static int	blikIcon	= R.drawable.flame_ic_blik;

	/**
	 * blikIcon and the icons that follow it up to playIcon form the group the comment above names.
	 */
	public static int	collapsable	= R.drawable.flame_ic_collapsable;

	public static int	eventIcon	= R.drawable.flame_ic_event;

	public static int	filtersIcon	= R.drawable.flame_ic_filters;

	public static int	ico_pdf_download	= R.drawable.flame_ic_pdf_download;

	/**
	 * Same drawable as IcSearch; the flame_ic_search id is reached under both names.
	 */
	public static int	ico_search	= R.drawable.flame_ic_search;

	public static int	mobileAuthorizationIcon	= R.drawable.flame_ic_mobile_authorization;

	/**
	 * This points at flame_ic_bell, the same drawable as IcBell, rather than at a notification
	 * drawable of its own.
	 */
	public static int	notificationIcon	= R.drawable.flame_ic_bell;

	public static int	onlineBanking	= R.drawable.flame_ic_online_banking;

	public static int	pauseIcon	= R.drawable.flame_ic_pause;

	public static int	pdfIcon	= R.drawable.flame_ic_pdf;

	public static int	playIcon	= R.drawable.flame_ic_play;

	/** Default merchant icons of a BLIK no-code alias (alias.history labelResource). */
	public static int	cookieAlias	= R.drawable.flame_ic_cookie_alias;

	/**
	 * otherAlias is the second of the two default alias icons; the alias's label resource decides
	 * which one shows.
	 */
	public static int	otherAlias	= R.drawable.flame_ic_other_alias;

	/** Alerts management product list icons (daltedor DalteDorProductItem). */
	public static int	productIcon	= R.drawable.flame_ic_product;

	/**
	 * productIcon and cardIcon point at different drawables, so the product list can show the two
	 * kinds apart.
	 */
	public static int	cardIcon	= R.drawable.flame_ic_card;

	/** Alerts management package images (daltedor DalteDorProductPackageType). */
	public static int	basicPackageImage	= R.drawable.flame_ic_basic_package;

	public static int	recommendedPackageImage	= R.drawable.flame_ic_recommended_package;

	/**
	 * There are three package images, each with its own drawable: basic, recommended and full.
	 */
	public static int	fullPackageImage	= R.drawable.flame_ic_full_package;

	/** The icon of the "Configure products" link (gp DorteNorConfigureProducts). */
	public static int	configureIcon	= R.drawable.flame_ic_configure;

	/** The icon above the "account temporarily blocked" message (pl login AccountTemporarilyBlockedView). */
	public static int	accountBlocked	= R.drawable.flame_ic_account_blocked;

	/** The icon above the BLIK phone-number unregister texts (blik/unregister/ui BlikPhoneNumberUnregisterView). */
	public static int	headerIcon	= R.drawable.flame_ic_header_icon;

	/** The icon of the favourites' empty search (the existing empty-search illustration). */
	public static int	emptySearch	= R.drawable.empty_search;

	/** The exit confirmation sheet's icon (app/sheets/ConfirmExitSheets). */
	public static int	ic_exit	= R.drawable.ic_exit;

	/** The limit-exceeded error sheet's icon (verification/sheet2/LimitExceededErrorSheet): the existing error art. */
	public static int	error_icon	= R.drawable.error_icon;

	/** The BLIK exit sheet's icon and the single-button sheet's icon (app/blik/ui/VerificationSheets). */
	public static int	blikExitIcon	= R.drawable.blik_exit_icon;

	/**
	 * Like emptySearch, ic_exit, error_icon and blikExitIcon above it, this field points at a
	 * drawable whose name does not start with flame_ic_. It is still reached the same way, by a
	 * field read.
	 */
	public static int	singleButtonSheetIcon	= R.drawable.single_button_sheet_icon;

}
