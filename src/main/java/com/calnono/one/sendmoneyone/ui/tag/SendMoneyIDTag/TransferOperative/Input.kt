/*
 * Holds string identifiers for the transfer input form: the origin and recipient account blocks,
 * amount and concept, send-date tabs with periodic settings, and the labels and link about the
 * send type.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class Input(val screenTag: String) {
    ORIGIN_ACCOUNT_TITLE("originAccountTitle"),
    ORIGIN_ACCOUNT_DESCRIPTION("originAccountDescription"),
    ORIGIN_ACCOUNT_AMOUNT("originAccountAmount"),
    ORIGIN_ACCOUNT_CHANGE("originAccountBtnChangeDestination"),
    RECIPIENT_ACCOUNT_TITLE("recipientAccountTitle"),
    RECIPIENT_ACCOUNT_DESCRIPTION("recipientAccountDescription"),
    RECIPIENT_ACCOUNT_AMOUNT("recipientAccountAmount"),
    RECIPIENT_ACCOUNT_CHANGE("recipientAccountBtnChangeDestination"),
    AMOUNT("oneLabelAmount"),
    CONCEPT("conceptInput"),
    TRANSFER_DATE_LABEL("sendDateSectionLabel"),
    /**
     * Declaration order fixes each constant's ordinal and its position in values(), so inserting a
     * constant here shifts the ordinals of every constant after it.
     */
    TAB_TODAY("sendMoney_tab_today"),
    TAB_CHOOSE_DAY("sendMoney_tab_chooseDay"),
    TAB_PERIODIC("sendMoney_tab_periodic"),
    /**
     * The periodicity dropdown, start and end dates and limitless checkbox are declared right
     * after TAB_PERIODIC.
     */
    PERIODICITY_DROPDOWN("periodicityDropdown"),
    START_DATE("startDateInput"),
    END_DATE("endDateInput"),
    LIMITLESS_CHECKBOX("limitlessCheckbox"),
    BUSINESS_DROPDOWN("businessDropdown"),
    LABEL_DATE_SENDING("sendMoney_label_dateSending"),
    LABEL_DATE_TODAY("sendMoney_label_today"),
    LABEL_ONLY_SEND_TYPE_AVAILABLE("sendMoney_label_onlySendTypeAvailable"),
    LINK_CHANGE_TYPE_TRANSFER("sendMoney_button_changeTypeTransfer")
}
