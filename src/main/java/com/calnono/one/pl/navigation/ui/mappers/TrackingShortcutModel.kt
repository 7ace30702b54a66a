/*
 * Lists shortcut entries, each tied to a fixed id string that callers read through the id
 * property. The ids are spelled by hand, so their casing follows no single rule and cannot be
 * rebuilt from the constant names; edit an id only when every reader of it should see the new
 * string.
 */
package com.calnono.one.pl.navigation.ui.mappers

enum class TrackingShortcutModel(
    val id: String,
) {
    SHORTCUT_CONTRACT("shortcut_contract"),
    SHORTCUT_CARBONFOOTPRINT("shortcut_carbonFootprint"),
    SHORTCUT_FINANCIALCOACH("shortcut_financialCoach"),
    SHORTCUT_HELPCENTER("shortcut_helpCenter"),
    /**
     * Account-prefixed entries sit beside plain ones, such as SHORTCUT_ACCOUNT_BLIK with
     * "shortcut_account_blik" and SHORTCUT_BLIK with "shortcut_blik", and each keeps its own
     * distinct id.
     */
    SHORTCUT_ACCOUNT_BLIK("shortcut_account_blik"),
    SHORTCUT_SANTANDEREXCHANGE("shortcut_santanderExchange"),
    SHORTCUT_TRANSPORTTICKETSERVICES("shortcut_transportTicketServices"),
    SHORTCUT_GAMESMULTIMEDIA("shortcut_gamesMultimedia"),
    /**
     * Casing here differs from the usual pattern: the id starts "shortcut_Subscription" with a
     * capital S.
     */
    SHORTCUT_SUBSCRIPTIONMANAGER("shortcut_SubscriptionManager"),
    SHORTCUT_TOPUPPHONE("shortcut_topUpPhone"),
    SHORTCUT_ACCOUNT_ALERTS24("shortcut_account_alerts24"),
    SHORTCUT_ACCOUNT_ACCOUNTSERVICES("shortcut_account_accountServices"),
    SHORTCUT_ACCOUNT_MEMBERGETMEMBER("shortcut_account_memberGetMember"),
    SHORTCUT_DISCOUNTS("shortcut_discounts"),
    SHORTCUT_ACCOUNT_ESTATEMENT("shortcut_account_eStatement"),
    SHORTCUT_SENDMONEY("shortcut_sendMoney"),
    SHORTCUT_ACCOUNT_PRICEADVISOR("shortcut_account_priceAdvisor"),
    /**
     * SHORTCUT_ADDBANKS and SHORTCUT_ADDBANK below are separate entries whose ids differ only by
     * the final s.
     */
    SHORTCUT_ADDBANKS("shortcut_addBanks"),
    SHORTCUT_DAILYLIMITSTRANSFERS("shortcut_dailyLimitsTransfers"),
    SHORTCUT_CASHLOAN("shortcut_cashLoan"),
    SHORTCUT_ACCOUNT_MYGOALS("shortcut_account_myGoals"),
    SHORTCUT_ACCOUNT_NEWTERMDEPOSIT("shortcut_account_newTermDeposit"),
    SHORTCUT_MYINSURANCE("shortcut_myInsurance"),
    SHORTCUT_NEWINSURANCE("shortcut_newInsurance"),
    SHORTCUT_TRANSACTIONHISTORY("shortcut_transactionHistory"),
    SHORTCUT_EDITGOAL("shortcut_editGoal"),
    SHORTCUT_SOLMETRA("shortcut_solmeTra"),
    SHORTCUT_GENERATEQR("shortcut_generateQR"),
    SHORTCUT_MEMBERGETMEMBER("shortcut_memberGetMember"),
    SHORTCUT_NEWTERMDEPOSIT("shortcut_newTermDeposit"),
    SHORTCUT_OFFER("shortcut_offer"),
    SHORTCUT_PRICEADVISOR("shortcut_priceAdvisor"),
    SHORTCUT_ACCOUNTSERVICES("shortcut_accountServices"),
    /**
     * Like SHORTCUT_SOLMETRA, this id keeps a capital mix, "shortcut_ATMPackage", that a
     * name-based conversion would not produce.
     */
    SHORTCUT_ATMPACKAGE("shortcut_ATMPackage"),
    SHORTCUT_MONEYBACK1("shortcut_moneyback1"),
    SHORTCUT_MULTICURRENCY("shortcut_multiCurrency"),
    SHORTCUT_INTERNATIONALEXPERIENCE("shortcut_internationalExperience"),
    SHORTCUT_CHANGEACCOUNT("shortcut_changeAccount"),
    SHORTCUT_CHANGEALIAS("shortcut_changeAlias"),
    SHORTCUT_ADDBANK("shortcut_addBank"),
    SHORTCUT_ALERTS24("shortcut_alerts24"),
    SHORTCUT_MYGOALS("shortcut_myGoals"),
    SHORTCUT_BLIK("shortcut_blik"),
    SHORTCUT_ESTATEMENT("shortcut_eStatement"),
}
