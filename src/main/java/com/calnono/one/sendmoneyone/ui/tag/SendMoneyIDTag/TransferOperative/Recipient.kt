package com.calnono.one.sendmoneyone.ui.tag

/**
 * Collects identifiers for the recipient selection screen: favourite and recent contact groups
 * with their lists and cards, a new-recipient section with IBAN label, help icon and pasted-IBAN
 * alert, the continue button, and the selected origin and destination account summaries. Each is
 * read through screenTag.
 */
enum class Recipient(val screenTag: String) {
    FAVOURITE("favorite"),
    FAVOURITE_GROUP_ITEM("favouriteGroupItem"),
    FAVOURITE_SEE_ALL("btnSeeAllCard"),
    FAVOURITE_CONTACT("oneFavoriteContactCardView"),
    FAVOURITE_LIST("favouriteItemsRv"),
    TRANSACTIONS_LOADING_VIEW("one_transactions_loading_view"),
    RECENT("recent"),
    RECENT_GROUP_ITEM("recentGroupItem"),
    RECENT_LIST("recentItemsRv"),
    RECENT_CONTACT("onePastTransferCardView"),
    NEW_RECIPIENT("newRecipient"),
    IBAN_LABEL("iban_label"),
    IBAN_HELP_ICON("iban_help_icon"),
    IBAN_ALERT_VIEW("oneAlertView_pastedIban"),
    IBAN_ALERT_ICN("send_money_alert_pasted_icn"),
    CONTINUE_BUTTON("pelmeTor_continue"),
    SELECTED_ACCOUNT_TITLE("oneCardSelectedOriginTitle"),
    SELECTED_ACCOUNT_ICON("oneAccountsSelectedOriginIcn"),
    SELECTED_ACCOUNT_DESCRIPTION("oneCardSelectedOriginDescription"),
    SELECTED_ACCOUNT_AMOUNT("oneCardSelectedAmount"),
    /**
     * This change button uses a generic_ string, while RECIPIENT_ACCOUNT_CHANGE below has its own
     * oneAccountsSelected identifier.
     */
    SELECTED_ACCOUNT_CHANGE("generic_button_change"),
    RECIPIENT_ACCOUNT_TITLE("oneAccountsSelectedDestinationTitle"),
    RECIPIENT_ACCOUNT_SEPARATOR_ICON("oneAccountsSelectedSeparatorIcnView"),
    RECIPIENT_ACCOUNT_ICON("oneAccountsSelectedDestinationIcn"),
    RECIPIENT_ACCOUNT_DESCRIPTION("oneAccountsSelectedDestinationDescription"),
    RECIPIENT_ACCOUNT_COUNTRY("oneAccountsSelectedDestinationCountry"),
    RECIPIENT_ACCOUNT_CHANGE("oneAccountsSelectedBtnChangeDestination"),
    RECIPIENT_EMPTY_STATE("emptyStateContainer"),
    /**
     * Like the change button above, this reuses a generic_label_ string.
     */
    SECURE_CONNECTION_LABEL("generic_label_secureConnection")
}
