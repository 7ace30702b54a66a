/*
 * Exposes string resources for amounts, dates, a fee notice, IBAN, NIP, payees, accounts, VAT and
 * transfer types as static fields. Each is copied from R.string when the class is first
 * initialized.
 */
package localization;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringResourceIds {
    /**
     * Names follow alphabetical order and mirror the resource name in camelCase, as amount_format
     * becomes amountFormat. Keeping that pattern keeps a new field next to its relatives.
     */
    public static int amountFormat = com.calnono.one.pl.app.R.string.amount_format;
    public static int amountTitle = com.calnono.one.pl.app.R.string.amount_title;
    public static int dateTitle = com.calnono.one.pl.app.R.string.date_title;
    public static int feeNoticeTitle = com.calnono.one.pl.app.R.string.fee_notice_title;
    public static int feeNoticeValue = com.calnono.one.pl.app.R.string.fee_notice_value;
    public static int ibanTitle = com.calnono.one.pl.app.R.string.iban_title;
    public static int invoiceTitleLabel = com.calnono.one.pl.app.R.string.invoice_title_label;
    public static int matchedAccountLabel = com.calnono.one.pl.app.R.string.matched_account_label;
    public static int nipTitle = com.calnono.one.pl.app.R.string.nip_title;
    public static int noDateValue = com.calnono.one.pl.app.R.string.no_date_value;
    public static int originAccountLabel = com.calnono.one.pl.app.R.string.origin_account_label;
    public static int payeeNameTitle = com.calnono.one.pl.app.R.string.payee_name_title;
    public static int payeesHeader = com.calnono.one.pl.app.R.string.payees_header;
    public static int totalAmountTitle = com.calnono.one.pl.app.R.string.total_amount_title;
    /**
     * There are five transferType fields: four labels (blue cash, Elixir, express Elixir and
     * other) plus transferTypeTitle. A new type label that keeps the transferType prefix stays
     * inside this alphabetical run.
     */
    public static int transferTypeBlueCash = com.calnono.one.pl.app.R.string.transfer_type_blue_cash;
    public static int transferTypeElixir = com.calnono.one.pl.app.R.string.transfer_type_elixir;
    public static int transferTypeExpressElixir = com.calnono.one.pl.app.R.string.transfer_type_express_elixir;
    public static int transferTypeOther = com.calnono.one.pl.app.R.string.transfer_type_other;
    public static int transferTypeTitle = com.calnono.one.pl.app.R.string.transfer_type_title;
    public static int vatAmountTitle = com.calnono.one.pl.app.R.string.vat_amount_title;
}
