/*
 * Each constant of this enum names one web-view destination in the Polish app and answers the two
 * InternalNavigation properties for it: a deep-link key and a navigation name. Both properties are
 * getters built from a when over the constant, so they hold no state and return the same value on
 * every call. deepLink has an explicit branch for most constants, and any constant without one,
 * such as CARD_RATIO or SAVINGS_DEPOSIT_OPEN, yields an empty string. navigationName gives the
 * constant's own name, except for two constants that return fixed strings.
 */
package com.calnono.one.pl.webview.common

import com.calnono.one.domain.common.navigation.InternalNavigation

/**
 * Implements InternalNavigation by overriding deepLink and navigationName below; the constants
 * carry no constructor arguments, so every per-destination value lives in those two when
 * expressions.
 */
enum class PolandWebViewNavigation : InternalNavigation {
    /**
     * Declaration order sets each constant's ordinal and the order of values(), so inserting a
     * constant here shifts the ordinals of all later ones.
     */
    SHORTCUT_ALERTS24,
    ATM_PACKAGE,
    SHORTCUT_ACCOUNTSERVICES,
    DEPOSIT_OPEN,
    FX_EXCHANGE,
    MAILBOX_MAIN,
    MEMBER_GET_MEMBER,
    MULTICURRENCY,
    SAVING_GOALS,
    COMPANY_GOALS,
    /**
     * OPEN_COMPANY_GOALS has no deepLink branch, so its key is empty, while COMPANY_GOALS maps to
     * "companygoals".
     */
    OPEN_COMPANY_GOALS,
    STATEMENT_HISTORY,
    EBOK24_LEASING,
    NOTIFICATIONS_CONFIGURE_ALERTS,
    CERTIFICATES,
    /**
     * NEW_BBC_OFFER_CREDIT_CARD through NEW_BBC_OFFER_CAR_INSURANCE map to keys of the form
     * "new_bbc_offer_cathegory_page_<product>"; the spelling in those strings is what callers
     * receive, so keep it as written.
     */
    NEW_BBC_OFFER_CREDIT_CARD,
    NEW_BUY_BY_CLICK_OFFER,
    NEW_BBC_OFFER_CREDIT_CARD_LIMIT_INCREASE,
    NEW_BBC_OFFER_LIFE_HEALTH,
    NEW_BBC_OFFER_OVERDRAFT_INCREASE,
    NEW_BBC_OFFER_COMPANY_ACCOUNT,
    NEW_BBC_OFFER_OVERDRAFT,
    NEW_BBC_OFFER_RATIO,
    NEW_BBC_OFFER_CONSOLIDATION_LOAN,
    NEW_BBC_OFFER_PAGE_LOCUM,
    NEW_BBC_OFFER_CAR_INSURANCE,
    /**
     * The NEW_BBC_OFFER_PROCESS_* constants map to "new_bbc_offer_process_<product>" in snake
     * case, e.g. NEW_BBC_OFFER_PROCESS_CAR_INSURANCE gives "new_bbc_offer_process_car_insurance".
     */
    NEW_BBC_OFFER_PROCESS_CASHLOAN,
    NEW_BBC_OFFER_PROCESS_CREDIT_CARD,
    NEW_BBC_OFFER_PROCESS_OVERDRAFT,
    NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE,
    NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE,
    NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN,
    NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN,
    NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE,
    NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE,
    NEW_BBC_OFFER_PROCESS_CAR_INSURANCE,
    NEW_SIDEBAR_INSURANCE,
    SHORTCUT_SAN_REWARDS,
    AGGREGATOR_MWD_REDIRECT,
    NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT,
    NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN,
    NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN,
    /**
     * The PRODUCT_PAGE constants follow the pattern "new_bbc_offer_product_page_<product>", which
     * differs from the "cathegory_page" keys of the category constants above.
     */
    NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD,
    NEW_BBC_OFFER_PRODUCT_PAGE_RATIO,
    NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT,
    NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE,
    NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE,
    NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH,
    NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM,
    NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN,
    NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE,
    NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT,
    NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN,
    NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN,
    NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN,
    NEW_BBC_OFFER_CASHLOAN_PROCESS_EMPLOYEE,
    NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS,
    KYC_SURVEY,
    CARD_ID,
    CONTACT_DATA,
    /**
     * The five DEEPLINK_EXTRA constants each map to the lowercase form of their own name, e.g.
     * DEEPLINK_EXTRA_3 gives "deeplink_extra_3".
     */
    DEEPLINK_EXTRA_1,
    DEEPLINK_EXTRA_2,
    DEEPLINK_EXTRA_3,
    DEEPLINK_EXTRA_4,
    DEEPLINK_EXTRA_5,
    FORMS_OF_CORRESPONDENCE,
    ESIGNATURE,
    AGREEMENTS,
    CHANGE_ADDRESS,
    ESTATEMENT,
    MANAGE_PIN,
    NOTIFICATIONS_SETUP,
    MODIFY_LIMITS,
    MODIFY_CARD_LIMITS,
    MANAGE_CARD_EMV,
    CARD_CANCELATION_RESTRICTION,
    NEW_BBC_OFFER_SMART_LOAN,
    NEW_BBC_OFFER_WITH_SUFFIX,
    NEW_BBC_OFFER_MOBILE,
    NEW_BBC_OFFER_DESKTOP,
    OFFER_BOTTOMBAR,
    TRANSFER_SALARY,
    /**
     * COMPANY_DATA has no deepLink branch and so resolves to an empty key.
     */
    COMPANY_DATA,
    PRICE_ADVISOR_GUIDE,
    SHORTCUT_ESTATEMENT,
    SHORTCUT_ACCOUNT_OFFER,
    SHORTCUT_MEMBERGETMEMBER,
    SHORTCUT_SANTANDEREXCHANGE,
    SHORTCUT_NEWTERMDEPOSIT,
    /**
     * ACCOUNT_CONFIGURE_ALERTS has no deepLink branch; NOTIFICATIONS_CONFIGURE_ALERTS is the
     * constant that maps to "alerts_notification".
     */
    ACCOUNT_CONFIGURE_ALERTS,
    SHORTCUT_SOLMETRA,
    SHORTCUT_CHANGEACCOUNT,
    SHORTCUT_GENERATEQR,
    SHORTCUT_EDITGOAL,
    SHORTCUT_ADDBANK,
    SHORTCUT_INTERNATIONALEXPERIENCE,
    ACCOUNT_ADD_BANKS_SETTINGS,
    SHORTCUT_TRANSACTIONHISTORY,
    SHORTCUT_MONEYBACK1,
    SHORTCUT_MULTICURRENCY,
    SHORTCUT_ATMPACKAGE,
    SHORTCUT_PRICEADVISOR,
    SHORTCUT_MYGOALS,
    ACCOUNT_STATEMENTS,
    AIS_ACCOUNTS_FROM_OTHER_BANKS,
    AIS_ADD_ACCOUNT,
    MAILING_ADDRESS,
    UPDATE_ID,
    RESIDENCE_ADDRESS,
    PERSONAL_INFORMATION,
    /**
     * Of the CARD_* constants, only CARD_USING_ABROAD and CARD_REPAY_IN_INSTALLMENTS have deepLink
     * branches; the rest, such as CARD_MANAGE_PIN, resolve to an empty key.
     */
    CARD_MULTICURRENCY,
    CARD_MANAGE_PIN,
    CARD_USING_ABROAD,
    CARD_STATEMENT_HISTORY,
    CARD_MODIFY_LIMITS_WEB_VIEW,
    CARD_RATIO,
    CARD_CREDIT_LIMIT_INCREASE,
    CARD_REPAY_IN_INSTALLMENTS,
    CARD_ATM_PACKAGE,
    PRICE_ADVISOR_CARD,
    CARD_REPAYMENT_FORM,
    CARD_CONFIGURE_ALERTS,
    LOAN_CASH,
    /**
     * COMPANY_LOAN_CASH has no deepLink branch, unlike LOAN_CASH.
     */
    COMPANY_LOAN_CASH,
    CHANGE_REPAYMENT_TERMS,
    ACCOUNT_EXTERNAL_BANK,
    ACCOUNT_SEND_MONEY_OTHER,
    EXCHANGE,
    FEE_AND_CHARGES,
    PIS_FORM,
    /**
     * The five SAVINGS_* constants and SAVING_CONFIGURE_ALERTS all fall to the empty deepLink;
     * OPEN_DEPOSIT_COMPANY does have its own key.
     */
    SAVINGS_DEPOSIT_OPEN,
    SAVINGS_DEPOSIT_CLOSE,
    SAVINGS_SAVING_GOAL,
    SAVINGS_STATEMENT_HISTORY,
    SAVINGS_OPERATE_OFFER,
    OPEN_DEPOSIT_COMPANY,
    SAVING_CONFIGURE_ALERTS,
    INVESTMENTS,
    MY_INVESTMENT,
    LIST_OF_FUNDS,
    MY_PERSONAL_DETAILS_AND_DOCUMENTS,
    PENDING_ORDERS,
    BUY_FUNDS,
    KNOWLEDGE_BASE,
    INVESTMENT_SURVEY,
    BANKS_MARKETING_CONSENTS,
    MARKETING_CONSENTS,
    PERSONAL_FORMS_OF_CORRESPONDENCE,
    PERSONAL_E_SIGNATURE,
    PERSONAL_CHANGE_ADDRESS,
    PERSONAL_E_STATEMENT,
    PARTNERS_AGREEMENTS,
    HELP_CENTER_YOUR_AFFAIRS,
    HELP_CENTER_FILE_COMPLAINT,
    HELP_CENTER_MAILBOX,
    HELPFUL_SOLUTION,
    FAMILY_SUPPORT,
    E_LEASING,
    E_HEALTH,
    FACTORING,
    POS_TERMINAL,
    /**
     * The semicolon ends the constant list, which Kotlin requires before the enum declares
     * members.
     */
    WEBVIEW;

    /**
     * Computed on every read by matching this against the branches below, so no constant stores a
     * key; a constant added to the list without a branch here still compiles and silently gets the
     * empty string from the else.
     */
    override val deepLink: String
        get() = when (this) {
            // Several keys do not follow the constant name, e.g. SHORTCUT_SAN_REWARDS gives
            // "shortcut_san_rewards" but SHORTCUT_ACCOUNTSERVICES gives "customer_service".
            SHORTCUT_SAN_REWARDS -> "shortcut_san_rewards"
            SHORTCUT_ACCOUNTSERVICES -> "customer_service"
            ATM_PACKAGE -> "atm_package"
            FX_EXCHANGE -> "fx_exchange"
            // NEW_BUY_BY_CLICK_OFFER yields the bare "new_bbc_offer", and OFFER_BOTTOMBAR extends
            // it with "_bottom_bar".
            NEW_BUY_BY_CLICK_OFFER -> "new_bbc_offer"
            OFFER_BOTTOMBAR -> "new_bbc_offer_bottom_bar"
            MAILBOX_MAIN -> "mailbox"
            MEMBER_GET_MEMBER -> "member_get_member"
            MULTICURRENCY -> "multicurrency"
            NEW_BBC_OFFER_CREDIT_CARD -> "new_bbc_offer_cathegory_page_credit_card"
            NEW_BBC_OFFER_CREDIT_CARD_LIMIT_INCREASE -> "new_bbc_offer_cathegory_page_credit_card_limit_increase"
            NEW_BBC_OFFER_LIFE_HEALTH -> "new_bbc_offer_cathegory_page_life_health"
            NEW_BBC_OFFER_OVERDRAFT_INCREASE -> "new_bbc_offer_cathegory_page_overdraft_increase"
            NEW_BBC_OFFER_COMPANY_ACCOUNT -> "new_bbc_offer_cathegory_page_company_account"
            NEW_BBC_OFFER_OVERDRAFT -> "new_bbc_offer_cathegory_page_overdraft"
            NEW_BBC_OFFER_RATIO -> "new_bbc_offer_cathegory_page_ratio"
            NEW_BBC_OFFER_CONSOLIDATION_LOAN -> "new_bbc_offer_cathegory_page_consolidation_loan"
            NEW_BBC_OFFER_PAGE_LOCUM -> "new_bbc_offer_cathegory_page_locum"
            NEW_BBC_OFFER_CAR_INSURANCE -> "new_bbc_offer_cathegory_page_car_insurance"
            NEW_BBC_OFFER_PROCESS_CASHLOAN -> "new_bbc_offer_process_cashloan"
            NEW_BBC_OFFER_PROCESS_CREDIT_CARD -> "new_bbc_offer_process_credit_card"
            NEW_BBC_OFFER_PROCESS_OVERDRAFT -> "new_bbc_offer_process_overdraft"
            NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE -> "new_bbc_offer_process_credit_card_increase"
            NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE -> "new_bbc_offer_process_overdraft_increase"
            NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN -> "new_bbc_offer_process_consolidation_loan"
            NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN -> "new_bbc_offer_process_promotional_cashloan"
            NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE -> "new_bbc_offer_process_household_insurance"
            NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE -> "new_bbc_offer_process_life_health_insurance"
            NEW_BBC_OFFER_PROCESS_CAR_INSURANCE -> "new_bbc_offer_process_car_insurance"
            // These two keys break the snake-case pattern: one contains "consolidationLoan" in
            // camel case and the other ends in "pracownik"; the strings are returned exactly as
            // written.
            NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS -> "new_bbc_offer_consolidationLoan_process"
            NEW_BBC_OFFER_CASHLOAN_PROCESS_EMPLOYEE -> "new_bbc_offer_cashloan_process_pracownik"
            NEW_SIDEBAR_INSURANCE -> "new_sidebar_insurance"
            SAVING_GOALS -> "saving_goals"
            COMPANY_GOALS -> "companygoals"
            STATEMENT_HISTORY -> "statement_history"
            SHORTCUT_ALERTS24 -> "alerts_24h"
            DEPOSIT_OPEN -> "open_deposit"
            OPEN_DEPOSIT_COMPANY -> "open_deposit_company"
            AGGREGATOR_MWD_REDIRECT -> "aggregator_mwd_redirect"
            NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT -> "new_bbc_offer_process_company_account"
            NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN -> "new_bbc_offer_category_page_promotional_cashloan"
            NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN -> "new_bbc_offer_product_page_promotional_cashloan"
            NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD -> "new_bbc_offer_product_page_credit_card"
            NEW_BBC_OFFER_PRODUCT_PAGE_RATIO -> "new_bbc_offer_product_page_ratio"
            NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT -> "new_bbc_offer_product_page_company_account"
            NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE -> "new_bbc_offer_product_page_overdraft_increase"
            NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE -> "new_bbc_offer_product_page_credit_card_limit_increase"
            NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH -> "new_bbc_offer_product_page_life_health"
            NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM -> "new_bbc_offer_product_page_locum"
            NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN -> "new_bbc_offer_product_page_consolidation_loan"
            NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE -> "new_bbc_offer_product_page_car_insurance"
            NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT -> "new_bbc_offer_product_page_overdraft"
            NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN -> "new_bbc_offer_product_page_cashloan"
            NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN -> "new_bbc_offer_contact_form_cashloan"
            NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN -> "new_bbc_offer_category_page_cash_consolidation_loan"
            KYC_SURVEY -> "kyc_survey"
            CARD_ID -> "card_id"
            CONTACT_DATA -> "contact_data"
            DEEPLINK_EXTRA_1 -> "deeplink_extra_1"
            DEEPLINK_EXTRA_2 -> "deeplink_extra_2"
            DEEPLINK_EXTRA_3 -> "deeplink_extra_3"
            DEEPLINK_EXTRA_4 -> "deeplink_extra_4"
            DEEPLINK_EXTRA_5 -> "deeplink_extra_5"
            FORMS_OF_CORRESPONDENCE -> "forms_of_correspondence"
            ESIGNATURE -> "esignature"
            AGREEMENTS -> "agreements"
            CHANGE_ADDRESS -> "change_address"
            ESTATEMENT -> "estatement"
            MANAGE_PIN -> "manage_pin"
            NOTIFICATIONS_SETUP -> "notifications_setup"
            MODIFY_LIMITS -> "modify_limits"
            MODIFY_CARD_LIMITS -> "modify_card_limits"
            MANAGE_CARD_EMV -> "manage_card_emv"
            CARD_CANCELATION_RESTRICTION -> "card_cancelation_restriction"
            // The key ends in "smart_loans", plural, while the constant ends in SMART_LOAN.
            NEW_BBC_OFFER_SMART_LOAN -> "new_bbc_offer_smart_loans"
            NEW_BBC_OFFER_WITH_SUFFIX -> "new_bbc_offer_suffix"
            NEW_BBC_OFFER_MOBILE -> "new_bbc_offer_mobile"
            NEW_BBC_OFFER_DESKTOP -> "new_bbc_offer_desktop"
            TRANSFER_SALARY -> "transfer_salary"
            EBOK24_LEASING -> "ebok24_leasing"
            CERTIFICATES -> "certificates"
            // Most SHORTCUT_* constants map to keys starting "account_" or "operate_account_"
            // instead of "shortcut_", e.g. SHORTCUT_NEWTERMDEPOSIT gives
            // "operate_account_open_deposit".
            SHORTCUT_TRANSACTIONHISTORY -> "account_transaction_history"
            NOTIFICATIONS_CONFIGURE_ALERTS -> "alerts_notification"
            SHORTCUT_ESTATEMENT -> "account_statements_menu"
            SHORTCUT_SOLMETRA -> "account_card_repayment"
            SHORTCUT_CHANGEACCOUNT -> "account_change_account"
            SHORTCUT_GENERATEQR -> "account_generate_qr_code"
            SHORTCUT_EDITGOAL -> "account_edit_goal"
            SHORTCUT_ADDBANK -> "account_add_banks"
            ACCOUNT_ADD_BANKS_SETTINGS -> "account_add_banks_settings"
            SHORTCUT_MULTICURRENCY -> "account_multicurrency"
            SHORTCUT_ATMPACKAGE -> "account_atm_package"
            SHORTCUT_MEMBERGETMEMBER -> "operate_account_member_get_member"
            SHORTCUT_MONEYBACK1 -> "account_money_back"
            SHORTCUT_NEWTERMDEPOSIT -> "operate_account_open_deposit"
            SHORTCUT_SANTANDEREXCHANGE -> "operate_account_currency_exchange"
            SHORTCUT_MYGOALS -> "shortcut_account_saving_goals"
            SHORTCUT_ACCOUNT_OFFER -> "operate_account_offer"
            SHORTCUT_INTERNATIONALEXPERIENCE -> "vas_retail"
            ACCOUNT_STATEMENTS -> "account_statements"
            AIS_ACCOUNTS_FROM_OTHER_BANKS -> "ais_accounts_from_other_banks"
            AIS_ADD_ACCOUNT -> "ais_add_account"
            MAILING_ADDRESS -> "mailing_address"
            UPDATE_ID -> "update_id"
            RESIDENCE_ADDRESS -> "residence_address"
            PERSONAL_INFORMATION -> "personal_information"
            CARD_REPAY_IN_INSTALLMENTS -> "card_repay_in_installments"
            CARD_USING_ABROAD -> "card_using_abroad"
            // LOAN_CASH shares the "new_bbc_offer_cathegory_page_" prefix of the category-page
            // constants although its name does not start with NEW_BBC_OFFER.
            LOAN_CASH -> "new_bbc_offer_cathegory_page_cashloan"
            CHANGE_REPAYMENT_TERMS -> "change_repayment_terms"
            ACCOUNT_EXTERNAL_BANK -> "account_external_bank"
            ACCOUNT_SEND_MONEY_OTHER -> "account_send_money_other"
            EXCHANGE -> "exchange"
            PIS_FORM -> "pis_form"
            BANKS_MARKETING_CONSENTS -> "banks_marketing_consents"
            MARKETING_CONSENTS -> "marketing_consents"
            PERSONAL_CHANGE_ADDRESS -> "personal_change_address"
            PERSONAL_FORMS_OF_CORRESPONDENCE -> "personal_forms_of_correspondence"
            PERSONAL_E_SIGNATURE -> "personal_e_signature"
            PERSONAL_E_STATEMENT -> "personal_e_statement"
            PARTNERS_AGREEMENTS -> "partners_agreements"
            HELP_CENTER_YOUR_AFFAIRS -> "help_center_your_affairs"
            // HELP_CENTER_FILE_COMPLAINT maps to "report_complaint", not "file_complaint".
            HELP_CENTER_FILE_COMPLAINT -> "help_center_report_complaint"
            HELP_CENTER_MAILBOX -> "help_center_mailbox"
            HELPFUL_SOLUTION -> "helpful_solution"
            PRICE_ADVISOR_GUIDE -> "price_advisor_guide"
            PRICE_ADVISOR_CARD -> "price_advisor_card"
            // The three price-advisor constants map to "price_advisor_guide", "price_advisor_card"
            // and "price_advisor_account"; only the last comes from a SHORTCUT_ constant.
            SHORTCUT_PRICEADVISOR -> "price_advisor_account"
            // This key is camel case ("familySupport"), unlike the snake-case keys around it.
            FAMILY_SUPPORT -> "familySupport"
            E_LEASING -> "e_leasing"
            // E_HEALTH and FACTORING map to keys with a "vas_sme_mobile_" prefix, not to
            // lowercased forms of their names.
            E_HEALTH -> "vas_sme_mobile_ezdrowie"
            FACTORING -> "vas_sme_mobile_efaktoring"
            POS_TERMINAL -> "pos_terminal"
            WEBVIEW -> "webview"
            INVESTMENTS -> "investments"
            MY_INVESTMENT -> "my_investment"
            LIST_OF_FUNDS -> "list_of_funds"
            MY_PERSONAL_DETAILS_AND_DOCUMENTS -> "my_personal_details_and_documents"
            PENDING_ORDERS -> "pending_orders"
            BUY_FUNDS -> "buy_funds"
            KNOWLEDGE_BASE -> "knowledge_base"
            // Any constant not matched above, such as COMPANY_DATA or CARD_CONFIGURE_ALERTS,
            // reaches the else branch and gets an empty string.
            INVESTMENT_SURVEY -> "investment_survey"
            else -> ""
        }

    /**
     * Defaults to the enum's built-in name, so renaming a constant changes its navigationName
     * unless it has a branch here.
     */
    override val navigationName: String
        get() = when (this) {
            // Adds a "PL_" prefix: the default would be "SHORTCUT_SAN_REWARDS", but this branch
            // returns "PL_SHORTCUT_SAN_REWARDS".
            SHORTCUT_SAN_REWARDS -> "PL_SHORTCUT_SAN_REWARDS"
            // Returns the same text as name, but as a literal, so the value stays fixed even if
            // the constant is later renamed.
            SHORTCUT_ACCOUNTSERVICES -> "SHORTCUT_ACCOUNTSERVICES"
            else -> name
        }
}
