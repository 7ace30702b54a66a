/*
 * Lists help sections, each paired with the string id it carries in sectionId.
 */
package com.calnono.one.lordatix.common.navigation

enum class LordaTixSectionType(val sectionId: String) {
    /**
     * The ids follow no single naming pattern and cannot be derived from the constant names, so
     * each must be read from sectionId.
     */
    ACCOUNT_SECTION_ID(sectionId = "accounts"),
    ACCOUNT_TRANSACTION_DETAIL_SECTION_ID(sectionId = "accountsDetail"),
    CARD_SECTION_ID(sectionId = "cards"),
    CARD_TRANSACTION_DETAIL_SECTION_ID(sectionId = "cardsDetail"),
    BILL_SECTION_ID(sectionId = "bills"),
    SEND_MONEY_HOME_SECTION_ID(sectionId = "sendMoney"),
    SEND_MONEY_DOMESTIC_INTERNATIONAL_SECTION_ID(sectionId = "sendMoneyTransfers"),
    SEND_MONEY_SWITCHES_SECTION_ID(sectionId = "sendMoneySwitches"),
    FINANCIAL_COACH_SECTION_ID(sectionId = "financialCoach"),
    CARD_BLOCK_SECTION_ID(sectionId = "cardBlock"),
    CARD_TURN_OFF_SECTION_ID(sectionId = "cardTurnOff"),
    SECURITY_SECTION_ID(sectionId = "security"),
    CARD_CVV_SECTION_ID(sectionId = "cardCheckCVV"),
    FUNDS_SECTION_ID(sectionId = "funds"),
    LOANS_SECTION_ID(sectionId = "loans"),
    /**
     * These entries pass the id positionally instead of by name; the string is still stored in
     * sectionId.
     */
    REGULAR_RETAILERS_HOME("home_regular_retailers"),
    REGULAR_RETAILERS_YEAR_LIST("regular_retailers12monthslist"),
    MAIL_BOX_SECTION_ID(sectionId = "mailbox"),
    BILLS_AND_SUBSCRIPTION_ID(sectionId = "billsAndSubscription"),
    MY_BUSINESS_ID("my_business"),
    VIEW_PIN_CARD_ID("viewpin_card"),
    BILLS_AND_SUBSCRIPTION_MY_BUSINESS_ID("bills&subscriptions_mybusiness")
    /**
     * The semicolon closes the entry list; the enum declares no other members.
     */
    ;
}
