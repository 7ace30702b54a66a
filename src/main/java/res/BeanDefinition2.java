/*
 * Maps the names that the top-up bindings use to view ids from the app's generated R, with one
 * public static int per view. Each field is assigned in declaration order when the class is first
 * initialized, which happens on the first read of any of its fields. After that, a read returns
 * whatever the field holds, since nothing here stops reassignment. Because the fields are not
 * final, the ids are not inlined into the classes that read them as constants, and for the same
 * reason they cannot serve as switch case labels.
 */
package res;

/**
 * View ids of the top-up screens under the names their bindings read (this holder holds view ids only).
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class BeanDefinition2 {
    /**
     * Each field name is the camel-case form of its R entry. Renaming an id in a layout renames
     * its R field, so this line stops compiling until the R reference is updated; the Java name
     * can stay as it is and the bindings keep compiling.
     */
    public static int confirmationTitleText = com.calnono.one.pl.app.R.id.confirmation_title_text;
    public static int confirmationAmountText = com.calnono.one.pl.app.R.id.confirmation_amount_text;
    public static int confirmationFeeText = com.calnono.one.pl.app.R.id.confirmation_fee_text;
    public static int confirmationTotalText = com.calnono.one.pl.app.R.id.confirmation_total_text;
    public static int confirmationDateText = com.calnono.one.pl.app.R.id.confirmation_date_text;
    public static int confirmationReferenceText = com.calnono.one.pl.app.R.id.confirmation_reference_text;
    public static int confirmButton = com.calnono.one.pl.app.R.id.confirm_button;
    public static int confirmationNoteText = com.calnono.one.pl.app.R.id.confirmation_note_text;
    /**
     * Despite its name, this holds a view id. resourceids.Layouts has a field of the same name
     * that holds a layout id. Both are plain ints and the compiler will not tell them apart, so
     * the caller's import decides which one it gets.
     */
    public static int containerLayout = com.calnono.one.pl.app.R.id.container_layout;
    public static int bankAccountsEmptyMessage = com.calnono.one.pl.app.R.id.bank_accounts_empty_message;
    public static int bankAccountsList = com.calnono.one.pl.app.R.id.bank_accounts_list;
    public static int addContactButton = com.calnono.one.pl.app.R.id.add_contact_button;
    public static int contactIcon = com.calnono.one.pl.app.R.id.contact_icon;
    public static int contactsTitle = com.calnono.one.pl.app.R.id.contacts_title;
    public static int separatorView = com.calnono.one.pl.app.R.id.separator_view;
    public static int contactsList = com.calnono.one.pl.app.R.id.contacts_list;
    public static int footerDivider = com.calnono.one.pl.app.R.id.footer_divider;
    public static int searchLayout = com.calnono.one.pl.app.R.id.search_layout;
    /**
     * operatorListRecycler and phoneOperatorList below are two separate R ids. Code that looks up
     * an operator list must use the id declared in the layout it inflated, or the lookup finds
     * nothing.
     */
    public static int operatorListRecycler = com.calnono.one.pl.app.R.id.operator_list_recycler;
    public static int operatorListEmptyText = com.calnono.one.pl.app.R.id.operator_list_empty_text;
    public static int phoneHeaderLayout = com.calnono.one.pl.app.R.id.phone_header_layout;
    public static int phoneTitleText = com.calnono.one.pl.app.R.id.phone_title_text;
    public static int phoneSubtitleText = com.calnono.one.pl.app.R.id.phone_subtitle_text;
    public static int phoneAmountLabel = com.calnono.one.pl.app.R.id.phone_amount_label;
    public static int phoneFeeText = com.calnono.one.pl.app.R.id.phone_fee_text;
    public static int phoneLimitText = com.calnono.one.pl.app.R.id.phone_limit_text;
    public static int phoneBalanceText = com.calnono.one.pl.app.R.id.phone_balance_text;
    public static int phoneBalanceValueText = com.calnono.one.pl.app.R.id.phone_balance_value_text;
    public static int phoneAmountInput = com.calnono.one.pl.app.R.id.phone_amount_input;
    public static int phoneOperatorList = com.calnono.one.pl.app.R.id.phone_operator_list;
    public static int phoneOperatorLabel = com.calnono.one.pl.app.R.id.phone_operator_label;
    public static int phoneOperatorIcon = com.calnono.one.pl.app.R.id.phone_operator_icon;
    public static int phoneOperatorLayout = com.calnono.one.pl.app.R.id.phone_operator_layout;
    public static int phoneContinueButton = com.calnono.one.pl.app.R.id.phone_continue_button;
    public static int phoneContactsLayout = com.calnono.one.pl.app.R.id.phone_contacts_layout;
    public static int phoneInput = com.calnono.one.pl.app.R.id.phone_input;
    public static int phoneLabel = com.calnono.one.pl.app.R.id.phone_label;
    public static int phoneHintText = com.calnono.one.pl.app.R.id.phone_hint_text;
    public static int phoneNameInput = com.calnono.one.pl.app.R.id.phone_name_input;
    public static int phoneNameLabel = com.calnono.one.pl.app.R.id.phone_name_label;
    public static int phoneReferenceInput = com.calnono.one.pl.app.R.id.phone_reference_input;
    public static int phoneReferenceLabel = com.calnono.one.pl.app.R.id.phone_reference_label;
    public static int phoneReferenceLayout = com.calnono.one.pl.app.R.id.phone_reference_layout;
    public static int phoneScrollContainer = com.calnono.one.pl.app.R.id.phone_scroll_container;
    public static int phoneDivider = com.calnono.one.pl.app.R.id.phone_divider;
    public static int phoneTermsCheckBox = com.calnono.one.pl.app.R.id.phone_terms_check_box;
    public static int phoneTermsText = com.calnono.one.pl.app.R.id.phone_terms_text;
    public static int phonePrivacyText = com.calnono.one.pl.app.R.id.phone_privacy_text;
    public static int phoneLegalText = com.calnono.one.pl.app.R.id.phone_legal_text;
    /**
     * The bank contacts ids use bank_contacts_* R names, separate from the bank_accounts_* ids
     * above. StringLoader points its fragment_topup_bank_contacts field at a layout with a
     * different R name, but these view ids keep names that match their fields.
     */
    public static int bankContactsIcon = com.calnono.one.pl.app.R.id.bank_contacts_icon;
    public static int bankContactsTitle = com.calnono.one.pl.app.R.id.bank_contacts_title;
    public static int bankContactsSelectButton = com.calnono.one.pl.app.R.id.bank_contacts_select_button;
    public static int bankContactsList = com.calnono.one.pl.app.R.id.bank_contacts_list;
    public static int bankContactsEmptyText = com.calnono.one.pl.app.R.id.bank_contacts_empty_text;
}
