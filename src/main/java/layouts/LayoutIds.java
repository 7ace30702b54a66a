/*
 * Maps layout resources of many unrelated screens (realtime offers, transfer detail dialogs, FAQs,
 * card block summary, PDF, exchange rates, standing orders, onboarding, device trust, ZUS
 * transfers and more) to static fields. Each field is copied from R.layout when the class is first
 * initialized. A class with the same simple name in package layoutids holds other layouts, so the
 * import decides which set a caller gets.
 */
package layouts;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    /**
     * Fields sit in ASCII order of their names, so the two upper-case names come first, then
     * camelCase, and fragment_device_trust_pl_container follows fragmentValviTixSummary because an
     * underscore sorts after a capital letter.
     */
    public static int FRAGMENT_SAMPLE_REALTIME_OFFERS = com.calnono.one.pl.app.R.layout.fragment_sample_realtime_offers;
    public static int RECEIVED_TRANSFER_DETAIL_DIALOG = com.calnono.one.pl.app.R.layout.received_transfer_detail_dialog;
    public static int bottomSheetDialogFragmentFaqs = com.calnono.one.pl.app.R.layout.bottom_sheet_dialog_fragment_faqs;
    public static int cardBlockSummaryFragment = com.calnono.one.pl.app.R.layout.card_block_summary_fragment;
    public static int dialogOutgoingTransferDetail = com.calnono.one.pl.app.R.layout.dialog_outgoing_transfer_detail;
    public static int dialog_personal_area_biometric_info = com.calnono.one.pl.app.R.layout.dialog_personal_area_biometric_info;
    public static int f_zus_transfer_account_selection = com.calnono.one.pl.app.R.layout.f_zus_transfer_account_selection;
    public static int fragmentDelegatesDiffutilsRecyclerSample = com.calnono.one.pl.app.R.layout.fragment_delegates_diffutils_recycler_sample;
    public static int fragmentExchangeRateTableContainer = com.calnono.one.pl.app.R.layout.fragment_exchange_rate_table_container;
    public static int fragmentPdf = com.calnono.one.pl.app.R.layout.fragment_pdf;
    public static int fragmentSelveRiaBankAccounts = com.calnono.one.pl.app.R.layout.fragment_selve_ria_bank_accounts;
    public static int fragmentStandingOrderSummary = com.calnono.one.pl.app.R.layout.fragment_standing_order_summary;
    public static int fragmentTopupSantanderContacts = com.calnono.one.pl.app.R.layout.fragment_topup_santander_contacts;
    public static int fragmentValsarexAuthenticate = com.calnono.one.pl.app.R.layout.fragment_valsarex_authenticate;
    public static int fragmentValviTixSummary = com.calnono.one.pl.app.R.layout.fragment_valvi_tix_summary;
    public static int fragment_device_trust_pl_container = com.calnono.one.pl.app.R.layout.fragment_device_trust_pl_container;
    public static int fragment_onboarding_container = com.calnono.one.pl.app.R.layout.fragment_onboarding_container;
    /**
     * No field is final, so javac does not copy the value into calling code. Each caller reads the
     * field at run time, and an assignment to it anywhere changes the layout every later reader
     * gets.
     */
    public static int fragment_zus_transfer_summary = com.calnono.one.pl.app.R.layout.fragment_zus_transfer_summary;
    public static int pelbeDexAccountSelection = com.calnono.one.pl.app.R.layout.pelbe_dex_account_selection;
    public static int productSelection = com.calnono.one.pl.app.R.layout.product_selection;
    public static int screenshot = com.calnono.one.pl.app.R.layout.screenshot;
    public static int selveRiaConfirmation = com.calnono.one.pl.app.R.layout.selve_ria_confirmation;
    public static int selveRiaFormStep = com.calnono.one.pl.app.R.layout.selve_ria_form_step;
    public static int transfer_one_special_prices_fragment = com.calnono.one.pl.app.R.layout.transfer_one_special_prices_fragment;
}
