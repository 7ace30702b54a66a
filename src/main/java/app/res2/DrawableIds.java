/*
 * Holds drawable ids as public mutable statics in two parts: fixed int literals in two ascending
 * series, then fields copied from the generated R drawable class when this class initializes. The
 * literals stay exactly as written in this source, while each R-backed field takes whatever value
 * R holds at build time. Several R-backed fields are aliases: different names read the same R
 * entry and so hold equal values, yet each is its own field, so assigning to one leaves its alias
 * unchanged.
 */
package app.res2;

/**
 * Final, so it cannot be subclassed; all of its members are static, so readers use them without an
 * instance.
 */
public final class DrawableIds {
    /**
     * drawableBigA to drawableBigZ rise strictly, from 2131233105 up to 2131234576, and every one
     * of them is above drawableSmallZ.
     */
    public static int drawableBigA = 2131233105;

    public static int drawableBigB = 2131233125;

    /**
     * Same literal, 2131233140, as rawA in RawIds; the two are separate fields, so changing one
     * does not change the other.
     */
    public static int drawableBigC = 2131233140;

    /**
     * One above drawableBigC: 2131233140 then 2131233141.
     */
    public static int drawableBigD = 2131233141;

    public static int drawableBigE = 2131233231;

    public static int drawableBigF = 2131233233;

    public static int drawableBigG = 2131233251;

    public static int drawableBigH = 2131233255;

    public static int drawableBigI = 2131233317;

    /**
     * drawableBigJ to drawableBigM form a run of four consecutive values, 2131233371 to
     * 2131233374.
     */
    public static int drawableBigJ = 2131233371;

    public static int drawableBigK = 2131233372;

    public static int drawableBigL = 2131233373;

    public static int drawableBigM = 2131233374;

    public static int drawableBigN = 2131233455;

    public static int drawableBigO = 2131233472;

    public static int drawableBigP = 2131233612;

    /**
     * drawableBigQ to drawableBigT step by two: 2131233749, 2131233751, 2131233753 and 2131233755.
     */
    public static int drawableBigQ = 2131233749;

    public static int drawableBigR = 2131233751;

    public static int drawableBigS = 2131233753;

    public static int drawableBigT = 2131233755;

    /**
     * The series jumps here, from 2131233755 at drawableBigT to 2131234151 at drawableBigU.
     */
    public static int drawableBigU = 2131234151;

    public static int drawableBigV = 2131234291;

    /**
     * drawableBigW and drawableBigX are consecutive, 2131234499 and 2131234500.
     */
    public static int drawableBigW = 2131234499;

    public static int drawableBigX = 2131234500;

    /**
     * drawableBigY, drawableBigZ and drawableA0 are consecutive, 2131234575 to 2131234577, so the
     * A0, B0 and C0 fields extend the Big series past drawableBigZ even though they are declared
     * among the Small fields.
     */
    public static int drawableBigY = 2131234575;

    public static int drawableBigZ = 2131234576;

    /**
     * drawableSmallA, 2131230999, is the lowest literal here; drawableSmallA to drawableSmallZ
     * rise strictly and all stay below drawableBigA.
     */
    public static int drawableSmallA = 2131230999;

    /**
     * drawableA0, drawableB0 and drawableC0 hold 2131234577, 2131234581 and 2131234598, the three
     * highest literals in the class.
     */
    public static int drawableA0 = 2131234577;

    /**
     * drawableSmallB and drawableSmallC are consecutive, 2131231110 and 2131231111.
     */
    public static int drawableSmallB = 2131231110;

    public static int drawableB0 = 2131234581;

    public static int drawableSmallC = 2131231111;

    public static int drawableC0 = 2131234598;

    public static int drawableSmallD = 2131231114;

    /**
     * drawableSmallE, F and G form a consecutive run, 2131231423 to 2131231425.
     */
    public static int drawableSmallE = 2131231423;

    public static int drawableSmallF = 2131231424;

    public static int drawableSmallG = 2131231425;

    public static int drawableSmallH = 2131231471;

    /**
     * The Small series jumps from 2131231471 at drawableSmallH to 2131232679 here.
     */
    public static int drawableSmallI = 2131232679;

    public static int drawableSmallJ = 2131232705;

    public static int drawableSmallK = 2131232746;

    public static int drawableSmallL = 2131232753;

    /**
     * drawableSmallL and drawableSmallM are consecutive, as are drawableSmallP and Q and
     * drawableSmallV and W further down.
     */
    public static int drawableSmallM = 2131232754;

    public static int drawableSmallN = 2131232761;

    public static int drawableSmallO = 2131232768;

    public static int drawableSmallP = 2131232780;

    public static int drawableSmallQ = 2131232781;

    public static int drawableSmallR = 2131232805;

    public static int drawableSmallS = 2131232808;

    public static int drawableSmallT = 2131232816;

    public static int drawableSmallU = 2131232826;

    public static int drawableSmallV = 2131232919;

    public static int drawableSmallW = 2131232920;

    public static int drawableSmallX = 2131232923;

    public static int drawableSmallY = 2131233027;

    /**
     * drawableSmallZ, 2131233081, is 24 below drawableBigA, 2131233105, so the two series do not
     * overlap.
     */
    public static int drawableSmallZ = 2131233081;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int BLIK_ICON = com.calnono.one.pl.app.R.drawable.blik_icon;
    /**
     * DIALOG_IMAGE and dialogImage further down both read R's dialog_image entry, so they hold the
     * same value as separate fields.
     */
    public static int DIALOG_IMAGE = com.calnono.one.pl.app.R.drawable.dialog_image;
    public static int abandonDialogImage = com.calnono.one.pl.app.R.drawable.abandon_dialog_image;
    /**
     * biometric, biometricIcon and biometricsIcon read three different R entries, so their values
     * differ despite the similar names.
     */
    public static int biometric = com.calnono.one.pl.app.R.drawable.biometric;
    public static int biometricIcon = com.calnono.one.pl.app.R.drawable.biometric_icon;
    public static int biometricsIcon = com.calnono.one.pl.app.R.drawable.biometrics_icon;
    public static int blockCard = com.calnono.one.pl.app.R.drawable.block_card;
    public static int braraVioErrorIcon = com.calnono.one.pl.app.R.drawable.brara_vio_error_icon;
    public static int braraVioNotEnabledIcon = com.calnono.one.pl.app.R.drawable.brara_vio_not_enabled_icon;
    public static int cameraPermissionImage = com.calnono.one.pl.app.R.drawable.camera_permission_image;
    /**
     * cellFirst, cellLast and cellMiddle are three separate R entries, declared in alphabetical
     * order rather than first, middle, last.
     */
    public static int cellFirst = com.calnono.one.pl.app.R.drawable.cell_first;
    public static int cellLast = com.calnono.one.pl.app.R.drawable.cell_last;
    public static int cellMiddle = com.calnono.one.pl.app.R.drawable.cell_middle;
    public static int changePinIcon = com.calnono.one.pl.app.R.drawable.change_pin_icon;
    public static int closeConfirmationIcon = com.calnono.one.pl.app.R.drawable.close_confirmation_icon;
    public static int closeTermDeposit = com.calnono.one.pl.app.R.drawable.close_term_deposit;
    public static int confirmBackIcon = com.calnono.one.pl.app.R.drawable.confirm_back_icon;
    public static int connectivityUnavailableIcon = com.calnono.one.pl.app.R.drawable.connectivity_unavailable_icon;
    public static int contact = com.calnono.one.pl.app.R.drawable.contact;
    public static int descriptionModalIcon = com.calnono.one.pl.app.R.drawable.description_modal_icon;
    public static int dialogIcon = com.calnono.one.pl.app.R.drawable.dialog_icon;
    public static int dialogImage = com.calnono.one.pl.app.R.drawable.dialog_image;
    public static int drawableFirstButtonIcon = com.calnono.one.pl.app.R.drawable.drawable_first_button_icon;
    public static int drawableSecondButtonIcon = com.calnono.one.pl.app.R.drawable.drawable_second_button_icon;
    /**
     * Snake_case names such as this keep the R entry's own spelling, while most fields turn it
     * into camelCase; both spellings can exist for one entry.
     */
    public static int ds_wrapper_ic_feedback_info_outline = com.calnono.one.pl.app.R.drawable.ds_wrapper_ic_feedback_info_outline;
    public static int ds_wrapper_ic_feedback_warning = com.calnono.one.pl.app.R.drawable.ds_wrapper_ic_feedback_warning;
    public static int emptyListIllustration = com.calnono.one.pl.app.R.drawable.empty_list_illustration;
    /**
     * emptyListIllustration, emptyStateIllustration and empty_list read three different R entries,
     * unlike the alias pairs in this block.
     */
    public static int emptyStateIllustration = com.calnono.one.pl.app.R.drawable.empty_state_illustration;
    public static int empty_list = com.calnono.one.pl.app.R.drawable.empty_list;
    public static int errorDialogIcon = com.calnono.one.pl.app.R.drawable.error_dialog_icon;
    public static int errorDialogImage = com.calnono.one.pl.app.R.drawable.error_dialog_image;
    /**
     * errorIllustration here and error_illustration below read the same R entry and so hold equal
     * values.
     */
    public static int errorIllustration = com.calnono.one.pl.app.R.drawable.error_illustration;
    public static int errorImage = com.calnono.one.pl.app.R.drawable.error_image;
    public static int errorStateIllustration = com.calnono.one.pl.app.R.drawable.error_state_illustration;
    public static int error_illustration = com.calnono.one.pl.app.R.drawable.error_illustration;
    public static int exitIcon = com.calnono.one.pl.app.R.drawable.exit_icon;
    public static int exitModalIcon = com.calnono.one.pl.app.R.drawable.exit_modal_icon;
    public static int filter_background_selected = com.calnono.one.pl.app.R.drawable.filter_background_selected;
    public static int filter_background_unselected = com.calnono.one.pl.app.R.drawable.filter_background_unselected;
    public static int genericDialogIcon = com.calnono.one.pl.app.R.drawable.generic_dialog_icon;
    public static int globalPosition = com.calnono.one.pl.app.R.drawable.global_position;
    public static int globalPositionOptionIcon = com.calnono.one.pl.app.R.drawable.global_position_option_icon;
    /**
     * Fields starting with ic_ and img_ keep their R names unchanged; ic_small_m and img_small_m,
     * for instance, are distinct R entries.
     */
    public static int ic_brand_square = com.calnono.one.pl.app.R.drawable.ic_brand_square;
    public static int ic_contact = com.calnono.one.pl.app.R.drawable.ic_contact;
    public static int ic_danger_alert_r = com.calnono.one.pl.app.R.drawable.ic_danger_alert_r;
    public static int ic_email = com.calnono.one.pl.app.R.drawable.ic_email;
    public static int ic_error = com.calnono.one.pl.app.R.drawable.ic_error;
    public static int ic_gp = com.calnono.one.pl.app.R.drawable.ic_gp;
    public static int ic_hardware_token = com.calnono.one.pl.app.R.drawable.ic_hardware_token;
    public static int ic_icon_result_retry_generic = com.calnono.one.pl.app.R.drawable.ic_icon_result_retry_generic;
    public static int ic_operations_sheet_error_big = com.calnono.one.pl.app.R.drawable.ic_operations_sheet_error_big;
    public static int ic_small_m = com.calnono.one.pl.app.R.drawable.ic_small_m;
    public static int ic_small_w = com.calnono.one.pl.app.R.drawable.ic_small_w;
    public static int ic_sms = com.calnono.one.pl.app.R.drawable.ic_sms;
    public static int ic_trusted = com.calnono.one.pl.app.R.drawable.ic_trusted;
    public static int ic_user_remove = com.calnono.one.pl.app.R.drawable.ic_user_remove;
    public static int iconError = com.calnono.one.pl.app.R.drawable.icon_error;
    /**
     * iconSuccess and icon_success both read R's icon_success entry and so are aliases of one
     * value.
     */
    public static int iconSuccess = com.calnono.one.pl.app.R.drawable.icon_success;
    public static int icon_success = com.calnono.one.pl.app.R.drawable.icon_success;
    public static int icon_unavailable = com.calnono.one.pl.app.R.drawable.icon_unavailable;
    public static int img_small_m = com.calnono.one.pl.app.R.drawable.img_small_m;
    public static int img_small_w = com.calnono.one.pl.app.R.drawable.img_small_w;
    public static int info = com.calnono.one.pl.app.R.drawable.info;
    public static int informationIcon = com.calnono.one.pl.app.R.drawable.information_icon;
    public static int insufficientFundsDialogImage = com.calnono.one.pl.app.R.drawable.insufficient_funds_dialog_image;
    public static int invalidQrCodeImage = com.calnono.one.pl.app.R.drawable.invalid_qr_code_image;
    public static int limitsEditSuccessImage = com.calnono.one.pl.app.R.drawable.limits_edit_success_image;
    public static int liteLoginError = com.calnono.one.pl.app.R.drawable.lite_login_error;
    public static int logo_big = com.calnono.one.pl.app.R.drawable.logo_big;
    public static int logo_letter = com.calnono.one.pl.app.R.drawable.logo_letter;
    public static int maintenanceDialogImage = com.calnono.one.pl.app.R.drawable.maintenance_dialog_image;
    public static int maskBackground = com.calnono.one.pl.app.R.drawable.mask_background;
    public static int merchantIconPlaceholder = com.calnono.one.pl.app.R.drawable.merchant_icon_placeholder;
    public static int modalIcon = com.calnono.one.pl.app.R.drawable.modal_icon;
    public static int noPlnAccountIcon = com.calnono.one.pl.app.R.drawable.no_pln_account_icon;
    public static int no_code_payments = com.calnono.one.pl.app.R.drawable.no_code_payments;
    /**
     * radioItemBackground and radioItemSelectedBackground are separate R entries, as are
     * filter_background_selected and filter_background_unselected above.
     */
    public static int radioItemBackground = com.calnono.one.pl.app.R.drawable.radio_item_background;
    public static int radioItemSelectedBackground = com.calnono.one.pl.app.R.drawable.radio_item_selected_background;
    public static int register_alias_image = com.calnono.one.pl.app.R.drawable.register_alias_image;
    public static int scanPayInfoImage = com.calnono.one.pl.app.R.drawable.scan_pay_info_image;
    public static int selectRecipientIcon = com.calnono.one.pl.app.R.drawable.select_recipient_icon;
    public static int selectedIcon = com.calnono.one.pl.app.R.drawable.selected_icon;
    public static int separatorIcon = com.calnono.one.pl.app.R.drawable.separator_icon;
    public static int separatorsImage = com.calnono.one.pl.app.R.drawable.separators_image;
    public static int shortageImage = com.calnono.one.pl.app.R.drawable.shortage_image;
    /**
     * small_w is its own R entry, distinct from ic_small_w and img_small_w.
     */
    public static int small_w = com.calnono.one.pl.app.R.drawable.small_w;
    public static int smsImage = com.calnono.one.pl.app.R.drawable.sms_image;
    public static int summaryIllustration = com.calnono.one.pl.app.R.drawable.summary_illustration;
    public static int summaryImage = com.calnono.one.pl.app.R.drawable.summary_image;
    public static int tapOnTerminalIcon = com.calnono.one.pl.app.R.drawable.tap_on_terminal_icon;
    public static int temporaryBlockIcon = com.calnono.one.pl.app.R.drawable.temporary_block_icon;
    public static int tickIcon = com.calnono.one.pl.app.R.drawable.tick_icon;
    public static int tokenImage = com.calnono.one.pl.app.R.drawable.token_image;
    public static int topup_error_image = com.calnono.one.pl.app.R.drawable.topup_error_image;
    public static int transactionNotAvailableIcon = com.calnono.one.pl.app.R.drawable.transaction_not_available_icon;
    public static int transactionSuccessIcon = com.calnono.one.pl.app.R.drawable.transaction_success_icon;
    public static int trustedAccount = com.calnono.one.pl.app.R.drawable.trusted_account;
    public static int trustedPayeeIcon = com.calnono.one.pl.app.R.drawable.trusted_payee_icon;
    public static int twoButtonSheetIcon = com.calnono.one.pl.app.R.drawable.two_button_sheet_icon;
    public static int websiteOptionIcon = com.calnono.one.pl.app.R.drawable.website_option_icon;
    public static int zalvoNixRequiredIcon = com.calnono.one.pl.app.R.drawable.zalvo_nix_required_icon;
    /**
     * Last of the R-backed fields; static fields initialize in declaration order, so all the
     * literals above are set first.
     */
    public static int zusErrorImage = com.calnono.one.pl.app.R.drawable.zus_error_image;
    // (end of the names added for the importers)
}
