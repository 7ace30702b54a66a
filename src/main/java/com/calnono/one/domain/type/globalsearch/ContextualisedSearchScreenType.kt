/*
 * Lists the screens a contextualised search can target. Each implements
 * ContextualisedSearchScreenDomainType by overriding id in its constructor. Ids are lowercase
 * snake case and mostly echo the constant name.
 */
package com.calnono.one.domain.type.globalsearch

enum class ContextualisedSearchScreenType(override val id: String) :
    ContextualisedSearchScreenDomainType {
    ACCOUNTS_HOME("accounts_home"),
    ACCOUNT_MOVEMENT_DETAILS("account_movement_details"),
    APP_CONFIGURATION("app_configuration"),
    BILLS_AND_SUSCRIPTIONS("bills_and_subscriptions"),
    CARDS_HOME("cards_home"),
    CARD_MOVEMENT_DETAILS("card_movement_details"),
    CARD_BLOCK("card_block"),
    CARD_PIN_PAN("card_pin_pan"),
    CARD_TURN_OFF("card_turn_off"),
    DIGITAL_PROFILE("digital_profile"),
    FINANCIAL_COACH("financial_coach"),
    FUNDS_HOME("funds_home"),
    HELP_SECURITY("help_security"),
    LOANS_HOME("loans_home"),
    /**
     * MAIL_BOX has the id mailbox, without the underscore, so ids cannot always be derived by
     * lowercasing the constant names.
     */
    MAIL_BOX("mailbox"),
    OTHER_BANKS_HOME_ACCOUNTS("other_banks_home_accounts"),
    OTHER_BANKS_HOME_CARDS("other_banks_home_cards"),
    PFM_CATEGORY("pfm_category"),
    PFM_DATE_COMPARISON("pfm_date_comparison"),
    /**
     * The id shortens the name: PFM_EXPENSES_AND_INCOMES maps to pfm_expenses_incomes.
     */
    PFM_EXPENSES_AND_INCOMES("pfm_expenses_incomes"),
    PFM_UNACCOUNTED_MOV("pfm_unaccounted_mov"),
    SEND_MONEY_HOME("send_money_home"),
    SWITCHES("switches"),
    TRANSFERS("transfers"),
    FINANCIAL_HEALTH("financial_health"),
    HELP_CENTER("help_center"),
    REGULAR_RETAILERS("regular_retailers");
}
