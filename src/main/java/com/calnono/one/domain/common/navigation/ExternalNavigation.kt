/*
 * Names the destinations a caller can ask the app to navigate to, as constants of enums nested in
 * ExternalNavigation, one enum per feature area or market. Every enum implements
 * ExternalNavigation and overrides navigationName to return the constant's own name. The string a
 * consumer sees is therefore exactly the identifier written here, and renaming a constant changes
 * that string. navigationName does not include the enum class, so an identifier declared in two
 * enums yields one string for both, and only the constant itself or its class tells them apart.
 * GpNavigation also implements InternalNavigation, so its constants pass type checks for either
 * interface.
 */
package com.calnono.one.domain.common.navigation

/**
 * Declares no members beyond what Navigation brings, so it works as a type-level mark. It is not
 * sealed, so implementations can exist outside this file, and a when expression over
 * ExternalNavigation needs an else branch rather than treating these enums as a complete list.
 */
interface ExternalNavigation : Navigation {

    /**
     * Within this enum the name round-trips: ACCOUNT_TRANSACTION_DETAIL.navigationName is the text
     * ACCOUNT_TRANSACTION_DETAIL, and AccountNavigation.valueOf on that text returns the same
     * constant. valueOf on text that matches no entry throws IllegalArgumentException.
     */
    enum class AccountNavigation : ExternalNavigation {
        ACCOUNT_PDF_EXTRACT,
        SHORTCUT_MYSPACE,
        SHORTCUT_FINANCEPAYMENTS,
        ACCOUNT_TESTAMENTARY,
        ACCOUNT_GET_CERTIFICATES,
        SHORTCUT_ONEACCOUNT,
        SHORTCUT_AUTOMATICOPERATIONS,
        ACCOUNT_TRANSACTION_REPEAT,
        ACCOUNT_RELATED_TRANSACTIONS,
        SHORTCUT_ACCOUNT_ONEPAYFX,
        ACCOUNT_EXCEL_EXTRACT,
        ACCOUNTS_INTERN_NEXT_SETTLEMENT,
        ACCOUNT_TRANSACTIONS_SEARCH,
        ACCOUNT_TRANSACTIONS_DUPLICATED,
        SHORTCUT_FOREIGNCURRENCY,
        SHORTCUT_CLOSEACCOUNT,
        CLOSE_ACCOUNT_OFFER,
        ACCOUNT_TRANSACTION_PDF,
        SHORTCUT_DONATE,
        ACCOUNT_SEARCHED_TRANSACTION_DETAIL,
        ACCOUNT_TRANSACTION_DETAIL,
        ACCOUNT_FILTER,
        SHORTCUT_ACCOUNTDETAIL,
        SHORTCUT_ACCOUNTS_CORREOSCASH,
        ACCOUNTS_HOME,
        ACCOUNTS_HOME_MY_BUSINESS,
        ACCOUNT_TRANSACTION_RETURN,
        /**
         * This semicolon closes the entry list and is required because a member declaration
         * follows it. New constants belong above it, since a bare name placed after it would not
         * compile as an entry.
         */
        ;

        /**
         * The getter reads the final Enum.name on each access and has no backing field, so it
         * cannot drift from the identifier. It leaves out the enum class, which is why equal
         * identifiers in two enums give equal strings.
         */
        override val navigationName: String
            get() = name
    }

    /**
     * Has a single entry, so values() returns one element and ALERTS_MANAGEMENT_HOME has ordinal
     * 0.
     */
    enum class DalteDorNavigation : ExternalNavigation {
        ALERTS_MANAGEMENT_HOME,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * EDIT_FAVOURITES is declared first, so it has ordinal 0 and ALL_SHORTCUTS has ordinal 1.
     * Swapping the two lines swaps their ordinals and compareTo order but leaves both
     * navigationName strings unchanged.
     */
    enum class AllShortcutsNavigation : ExternalNavigation {
        EDIT_FAVOURITES,
        ALL_SHORTCUTS,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Entries use both the BILLS_AND_SUBSCRIPTION and BILLS_AND_SUBSCRIPTIONS spellings, and
     * navigationName keeps each exactly. For example, BILLS_AND_SUBSCRIPTION_GENERATE_PDF does not
     * start with the text BILLS_AND_SUBSCRIPTIONS, while
     * BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS does.
     */
    enum class GarvoVanNavigation : ExternalNavigation {
        BILLS_AND_SUBSCRIPTION_GENERATE_PDF,
        BILLS_AND_SUBSCRIPTION_PAUSE_SUBSCRIPTION,
        BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTIONS_LAST_MONTHS,
        BILLS_AND_SUBSCRIPTIONS,
        BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS,
        BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION,
        BILLS_AND_SUBSCRIPTION_RESUME_SUBSCRIPTION,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Entries that differ only by a suffix, such as a _V2 or _NO_LOGIN ending, are separate
     * constants with separate strings. The suffix is plain text in navigationName and carries no
     * version or mode field.
     */
    enum class BlikNavigation : ExternalNavigation {
        BLIK_PHONE_TRANSFER,
        BLIK_CHECKS,
        BLIK_CONTACTLESS_ACTIVATION,
        BLIK_REGISTRATION,
        BLIK_PHONE_TRANSFER_SETTINGS,
        BLIK_ALIAS_LIST,
        BLIK_LIMITS_SETTINGS_V2,
        BLIK_DELETE_ALIAS,
        BLIK_REGISTER_ALIAS,
        BLIK_RECURRING_PAYMENTS,
        BLIK_OTHER_SETTINGS,
        BLIK_CODE_NO_LOGIN,
        BLIK_CONTACTLESS_SETTINGS,
        BLIK_CODE,
        BLIK_SETTINGS,
        BLIK_TRANSACTION_CONFIRMATION,
        BLIK_LIMITS_SETTINGS,
        ;

        override val navigationName: String
            get() = name
    }

    enum class CarbonFootprintNavigation : ExternalNavigation {
        CARBON_FOOTPRINT,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Words inside identifiers such as LEGACY, INTERN or NEXT_SETTLEMENT are only text.
     * CARD_CHANGE_PAYMENT, CARD_LEGACY_CHANGE_PAYMENT and CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT are
     * three independent entries with three different navigationName strings.
     */
    enum class BrilaTo : ExternalNavigation {
        CARD_PIN_QUERY,
        CARD_DOWNLOAD_EXCEL,
        CARD_CVV_PAN_AUTH_END,
        MANAGE_CARDS,
        CARD_DETAIL,
        CARD_LEGACY_PAY_OFF,
        CARD_CHANGE_PAYMENT,
        CARD_INTERN_UPCOMING_SETTLEMENT,
        CARD_LEGACY_CHANGE_PAYMENT,
        CARD_SEARCHED_TRANSACTION_DETAIL,
        CARD_EASY_PAY_OPERATIVE,
        CARD_HOME_MY_BUSINESS,
        CARD_INTERN_FILTER,
        CARD_LEGACY_ACTIVATE,
        CARD_PAY_CREDIT,
        CARD_BLOCK_TO_CARD_HOME,
        CARD_OFF,
        CARD_LEGACY_EASY_PAY_OPTION,
        CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT,
        CARD_TRANSACTIONS_SEARCH,
        CARD_TRANSACTION_DETAIL,
        CARD_CVV_PAN_QUERY,
        CARD_INTERN_NEXT_SETTLEMENT,
        CARD_NEXT_SETTLEMENT_PAY_LATER,
        CARD_NEXT_SETTLEMENT_SHOPPING_MAP,
        CARD_END_PIN,
        CARD_CONTROLS,
        CARD_MONITORING_INCIDENTS,
        CARD_MODIFY_LIMITS_DISTRIBUTION,
        CARDS_WEBVIEW,
        CARD_HISTORIC_PDF_EXTRACT,
        CARD_INTERN_TRANSACTION_PDF,
        SHORTCUT_VIEWCARD,
        CARD_INTERN_MAP,
        CARD_BLOCK,
        /**
         * CARD_ON and CARD_OFF are separate entries that nothing here links. Declaration order
         * gives CARD_OFF the lower ordinal, because it is written earlier in the list.
         */
        CARD_ON,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * CARD_PURCHASE_MAP matches no identifier in BrilaTo, whose map entries are CARD_INTERN_MAP
     * and CARD_NEXT_SETTLEMENT_SHOPPING_MAP, so its string is unique among the enums here.
     */
    enum class CardsPurchasesMapNavigation : ExternalNavigation {
        CARD_PURCHASE_MAP,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * CONTEXTUAL_HELP_HOME is also the start of CONTEXTUAL_HELP_HOME_WEB_VIEW. Equality on
     * navigationName separates them, while a startsWith test on the shorter one would match both.
     */
    enum class LordaTixNavigation : ExternalNavigation {
        CONTEXTUAL_HELP_HOME,
        CONTEXTUAL_HELP_BOTTOM_SHEET,
        CONTEXTUAL_HELP_HOME_WEB_VIEW,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Mixes screen-like targets with action-like entries such as RELOAD, FULL_RELOAD,
     * RELOAD_AND_BACK, SHOW_TOAST, VOID_NAVIGATION and NOT_DEFINED. Here they are all plain
     * constants with no data or behavior, so what each one does is settled wherever the constant
     * is consumed.
     */
    enum class CoreNavigation : ExternalNavigation {
        SHORTCUT_BRANCH_LOCATOR,
        RELOAD,
        OPEN_PHONE_CALL,
        ONE_OPERATIVE_CONTAINER,
        GLOBAL_SEARCH,
        SHORTCUT_OFFER_CONTRACT,
        SHORTCUT_MONITORING_INCIDENTS,
        CLOSE_MODULE,
        SHORTCUT_IMPROVE,
        HELP_CENTER,
        SAVING_INSURANCE,
        CRM_WEBVIEW,
        SHOW_SHORTLY_TOAST,
        OPEN_CATEGORY,
        OPEN_EXTERNAL_NAVIGATOR,
        FINANCE_ZONE,
        LOGIN,
        OTHER_SERVICES,
        VOID_NAVIGATION,
        EXPLORE_PRODUCTS_COMING_SOON,
        RELOAD_AND_BACK,
        NOT_DEFINED,
        SHARE_SYSTEM,
        PUBLIC_OFFER,
        PROTECTION_INSURANCE,
        LISBOA_OPERATIVE_CONTAINER,
        OPEN_APP,
        FULL_RELOAD,
        CUSTOMER_SERVICE,
        SHORTCUT_ANALYSIS,
        OFFER_EXT,
        SHOW_TOAST,
        SHORTCUT_GRAPHIC_ANALYSIS,
        SHORTCUT_CUSTOMER_SERVICE,
        GLOBAL_POSITION,
        FINANCE_ZONE_CARD_LIST,
        SOFIA,
        SHORTCUT_FINANCE_ZONE,
        PRODUCTS,
        EXPLORE_PRODUCTS,
        /**
         * PolandNavigation declares OPEN_ZENREDEX, a different identifier, so that string and this
         * one never compare equal.
         */
        ZENREDEX,
        BRANCH_LOCATOR,
        SHORTCUT_FINANCIAL_DIARY,
        OPEN_OFFER,
        SHORTCUT_OFFER,
        SHOW_MORE_OPTIONS,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Single-entry enum, so DepositsNavigation.values() holds only DEPOSITS_HOME. DEPOSIT_OPEN and
     * SAVINGS_DEPOSIT_OPEN in PolandWebViewNavigation are unrelated constants with other strings.
     */
    enum class DepositsNavigation : ExternalNavigation {
        DEPOSITS_HOME,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * DEVICE_TRUST is declared before CHANGE_PIN, giving ordinals 0 and 1. CHANGE_PIN differs from
     * MANAGE_PIN and CARD_MANAGE_PIN in PolandWebViewNavigation, so no string collides.
     */
    enum class GartaVoNavigation : ExternalNavigation {
        DEVICE_TRUST,
        CHANGE_PIN,
        ;

        override val navigationName: String
            get() = name
    }

    enum class EmergencyCenterNavigation : ExternalNavigation {
        EMERGENCY_CENTER,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * The identifier already ends in NAVIGATION, so navigationName returns
     * FEATURE_FLAGS_NAVIGATION with that word included; nothing is stripped or appended.
     */
    enum class FeatureFlagsNavigation : ExternalNavigation {
        FEATURE_FLAGS_NAVIGATION,
        ;

        override val navigationName: String
            get() = name
    }

    enum class FilePickerNavigation : ExternalNavigation {
        FILE_PICKER_DIALOG,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * FINANCIAL_HEALTH is both an entry and the start of the other five identifiers. Equality on
     * navigationName picks one entry, while a startsWith test on FINANCIAL_HEALTH would match all
     * six.
     */
    enum class TorlaDexNavigation : ExternalNavigation {
        FINANCIAL_HEALTH_RECATEGORIZE_TRANSACTION,
        FINANCIAL_HEALTH_DATE_COMPARISON,
        FINANCIAL_HEALTH_OFFER_ANALYSIS,
        FINANCIAL_HEALTH_ADVICE,
        FINANCIAL_HEALTH,
        FINANCIAL_HEALTH_OFFER_ADVICE,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * FUNDS_HOME and FUNDS_HOME_MY_BUSINESS differ by the _MY_BUSINESS suffix, the same pattern as
     * ACCOUNTS_HOME_MY_BUSINESS, CARD_HOME_MY_BUSINESS and LOANS_HOME_MY_BUSINESS elsewhere in
     * this file. Each is its own constant.
     */
    enum class FundsNavigation : ExternalNavigation {
        FUNDS_HOME,
        SUB_PRODUCT_SIDEBAR_FUNDS,
        FUNDS_HOME_MY_BUSINESS,
        FUND_FILTERS,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Digits in an identifier pass through unchanged, so GP_UNDER_18.navigationName is the text
     * GP_UNDER_18.
     */
    enum class GPUnder18Navigation : ExternalNavigation {
        GP_UNDER_18,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Implements InternalNavigation as well as ExternalNavigation, so an is-check against either
     * type succeeds for these constants. A when branch on ExternalNavigation written before one on
     * InternalNavigation takes them first. The navigationName override below is the only one these
     * constants have.
     */
    enum class GpNavigation : ExternalNavigation, InternalNavigation {
        GP_FLOATING_BANNER,
        SHORTCUT_CARBON_FOOTPRINT_LOCATION,
        SHORTCUT_VALUE_HOME,
        /**
         * PolandWebViewNavigation declares the same identifier, so both constants give the same
         * navigationName. Only the constant or its enum class separates them.
         */
        SHORTCUT_SAN_REWARDS,
        SHORTCUT_HOME_PLANNER,
        CHEVRON_BOTTOM_SHEET,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * The lone entry has no trailing comma before the semicolon. In Kotlin that comma is optional,
     * so this list behaves like the others.
     */
    enum class HelloWorld2Navigation : ExternalNavigation {
        HELLO_WORLD_V2_HOME
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * HELLO_WORLD is also the start of HELLO_WORLD_WEBVIEW_SAMPLES, HELLO_WORLD_INPUT_SAMPLES and
     * HelloWorld2Navigation's HELLO_WORLD_V2_HOME, so only an exact string match tells HELLO_WORLD
     * apart from those.
     */
    enum class HelloWorldNavigation : ExternalNavigation {
        HELLO_WORLD_WEBVIEW_SAMPLES,
        HELLO_WORLD,
        HELLO_WORLD_INPUT_SAMPLES,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * CONTACT is a short identifier but unique among the enums here. CONTACT_DATA in
     * PolandWebViewNavigation is a separate string.
     */
    enum class HelpCenterNavigation : ExternalNavigation {
        HELP_CENTER_DIRECT_ONLINE_ADVISOR,
        CONTACT,
        ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT,
        ;

        override val navigationName: String
            get() = name
    }

    enum class InvoicingNavigation : ExternalNavigation {
        INVOICING_WEBVIEW,
        ;

        override val navigationName: String
            get() = name
    }

    enum class KidsAccountsNavigation : ExternalNavigation {
        KIDS_ACCOUNTS,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Like KidsAccountsNavigation, KidsGPNavigation and KidsOnboardingNavigation, this enum holds
     * one entry. Each of these four has values() of size one, with its entry at ordinal 0.
     */
    enum class KidsBrilaTo : ExternalNavigation {
        KIDS_CARDS,
        ;

        override val navigationName: String
            get() = name
    }

    enum class KidsGPNavigation : ExternalNavigation {
        KIDS_GLOBAL_POSITION,
        ;

        override val navigationName: String
            get() = name
    }

    enum class KidsOnboardingNavigation : ExternalNavigation {
        KIDS_ONBOARDING,
        ;

        override val navigationName: String
            get() = name
    }

    enum class LegacyNavigation : ExternalNavigation {
        SHORTCUT_OPERATE,
        /**
         * CoreNavigation declares SHORTCUT_OFFER. The two strings differ only by the _2 suffix, so
         * they are distinct for equality, but a startsWith test on SHORTCUT_OFFER would match
         * both.
         */
        SHORTCUT_OFFER_2,
        LEGACY_SPAIN_LOGIN_SCA_OTP,
        LEGACY_WITHDRAW_MONEY,
        /**
         * AccountNavigation's SHORTCUT_AUTOMATICOPERATIONS differs from this identifier by the
         * missing underscore and the plural, so the two strings do not match.
         */
        SHORTCUT_AUTOMATIC_OPERATION,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Mixes LOANS_ and LOAN_ prefixes, as in LOANS_HOME next to LOAN_DETAIL and LOAN_FILTERS. The
     * strings keep whichever spelling each identifier has.
     */
    enum class BriteVio : ExternalNavigation {
        LOANS_HOME_MY_BUSINESS,
        AMORTIZATION_PLAN_INSTALMENT_PDF,
        /**
         * QuavaVioNavigation also declares TRANSACTION_PDF, so both give the same
         * navigationName. Comparing the constants separates them; comparing the strings does not.
         */
        TRANSACTION_PDF,
        LOANS_AMORTIZATION_PLAN,
        LOANS_AMORTIZATION_PLAN_DETAIL,
        LOANS_HOME,
        LOAN_DETAIL,
        LOAN_FILTERS,
        LOANS_AMORTIZATION_PLAN_NEXT_INSTALMENT,
        LOAN_CHANGE_ACCOUNT,
        LOAN_PARTIAL_AMORTIZATION,
        ;

        override val navigationName: String
            get() = name
    }

    enum class LogoutNavigation : ExternalNavigation {
        LOGOUT_HOME,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * MAILBOX_MONITORING_INCIDENTS shares its ending with BrilaTo's CARD_MONITORING_INCIDENTS and
     * CoreNavigation's SHORTCUT_MONITORING_INCIDENTS. The three full strings differ, so none
     * collides.
     */
    enum class MailboxNavigation : ExternalNavigation {
        MAILBOX_MONITORING_INCIDENTS,
        MAILBOX_HOME,
        ;

        override val navigationName: String
            get() = name
    }

    enum class ValsarexNavigation : ExternalNavigation {
        TRANSPORT,
        VALSAREX_LITE,
        TICKETS_PARKING_TAXI,
        M_COMMERCE_MULTIMEDIA,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * MORE_OPTIONS here differs from CoreNavigation's SHOW_MORE_OPTIONS, and MY_BUSINESS appears
     * nowhere else, so neither string collides.
     */
    enum class MyBusinessNavigation : ExternalNavigation {
        MY_BUSINESS,
        MORE_OPTIONS,
        ;

        override val navigationName: String
            get() = name
    }

    enum class GaldaTorNavigation : ExternalNavigation {
        NOTIFICATION_INBOX_HOME,
        NOTIFICATION_DETAILS,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * OAP_AUTHORIZE_OPERATION and PolandOapNavigation's OAP_START live in different enums with
     * different strings.
     */
    enum class OapNavigation : ExternalNavigation {
        OAP_AUTHORIZE_OPERATION,
        ;

        override val navigationName: String
            get() = name
    }

    enum class OnboardingNavigation : ExternalNavigation {
        ONBOARDING,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Every identifier in this enum, LorroRenBrilaTo and LorroRenNavigation contains the text
     * OTHER_BANK, but no identifier is shared among the three, so each navigationName belongs to
     * one constant.
     */
    enum class LorroRenAccountsNavigation : ExternalNavigation {
        OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS,
        OTHER_BANKS_ACCOUNTS,
        OTHER_BANKS_ACCOUNTS_UPDATE_PERMISSIONS,
        ;

        override val navigationName: String
            get() = name
    }

    enum class LorroRenBrilaTo : ExternalNavigation {
        OTHER_BANKS_CARDS,
        OTHER_BANKS_CARDS_ADD_OTHER_BANKS,
        OTHER_BANKS_CARDS_UPDATE_PERMISSIONS,
        ;

        override val navigationName: String
            get() = name
    }

    enum class LorroRenNavigation : ExternalNavigation {
        CLEAR_OTHER_BANKS_AND_GO_GP,
        CLEAR_OTHER_BANKS_AND_GO_FINANCIAL_HEALTH,
        SHORTCUT_ADD_OTHER_BANK,
        CLEAR_OTHER_BANKS_FROM_GP,
        MANAGE_OTHER_BANKS,
        CONFIG_OTHER_BANKS,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PensionsNavigation : ExternalNavigation {
        PENSIONS_HOME,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * APP_RATING, APP_PERMISSIONS and SHORTCUT_CHANGEALIAS lack the PERSONAL_AREA_ prefix that
     * most entries carry. APP_PERMISSIONS and PERSONAL_AREA_APP_PERMISSIONS are therefore two
     * entries with two different strings.
     */
    enum class PersonalAreaNavigation : ExternalNavigation {
        PERSONAL_AREA_SECURITY_SETTINGS,
        PERSONAL_AREA_SELECT_LANGUAGE,
        PERSONAL_AREA_SSC_ALERTS,
        PERSONAL_AREA_ANNUAL_RENT,
        PERSONAL_AREA_LOAN_CHANGE_ALIAS,
        PERSONAL_AREA_CONFIGURE_PG,
        PERSONAL_AREA_SETTINGS,
        PERSONAL_AREA_DATA_PROTECTION,
        PERSONAL_AREA_SHORTCUT_DIALOG,
        PERSONAL_AREA_NOTIFICATIONS_DIALOG,
        PERSONAL_AREA_PRODUCTS_DISPLAY,
        PERSONAL_AREA_EXPENSE_BUDGET,
        PERSONAL_AREA_CHANGE_MAGIC,
        PERSONAL_AREA_NEW_SECURITY_SETTINGS,
        PERSONAL_AREA_SECURITY,
        PERSONAL_AREA_PRIVACY_POLICY,
        PERSONAL_AREA_CONTACT_DETAILS,
        PERSONAL_AREA_HOME,
        PERSONAL_AREA_CONSENT_MANAGEMENT,
        PERSONAL_AREA_DOCUMENTARY_MANAGEMENT,
        APP_RATING,
        PERSONAL_AREA_FAVORITE_MANAGING,
        PERSONAL_AREA_APP_PERMISSIONS,
        PERSONAL_AREA_APP_INFO,
        PERSONAL_AREA_AUTOLOGOUT,
        APP_PERMISSIONS,
        PERSONAL_AREA_RECOVERY,
        PERSONAL_AREA_CARD_CHANGE_ALIAS,
        PERSONAL_AREA_CONFIG_ALERTS,
        PERSONAL_AREA_USER_DATA,
        PERSONAL_AREA_SELECT_PHOTO_THEME,
        PERSONAL_AREA_LOCATION_PERMISSION_DIALOG,
        PERSONAL_AREA_GDPR,
        SHORTCUT_CHANGEALIAS,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandAccountsNavigation : ExternalNavigation {
        ACCOUNT_INTEREST_RATE,
        OPERATE_ACCOUNT_FOREIGN_EXCHANGE,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Declaration order, not the names, sets the ordinals here: CARD_RESTRICTION_SMALL is written
     * before CARD_RESTRICTION, so it gets the lower ordinal even though its name is longer.
     */
    enum class PolandBrilaTo : ExternalNavigation {
        CARDS_CAROUSEL,
        CARD_GOOGLE_WALLET_ADDED,
        CARD_RESTRICTION_SMALL,
        CARD_REFUND_FOR_PURCHASES,
        CARD_GOOGLE_WALLET,
        CREDIT_CARD_REPAYMENT,
        CARD_WITH_HOLDINGS,
        CREDIT_CARD_REPAYMENT_SELECTION,
        CARD_RESTRICTION,
        CONTACTLESS_PAYMENT,
        CARD_PROVISIONING,
        CARD_GENERATE_QR_CODE,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * TRANSACTION_HISTORY differs from PolandWebViewNavigation's SHORTCUT_TRANSACTIONHISTORY,
     * which also has no underscore between the two words.
     */
    enum class PolandGlobalHistoryNavigation : ExternalNavigation {
        TRANSACTION_HISTORY,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandQuadaZoNavigation : ExternalNavigation {
        PAYMENT_LIMITS,
        TRANSFER_LIMITS,
        PAYMENT_LIMITS_ACTIVE,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * SHORTCUT_LOAN_SCHEDULE is the only entry; the loan entries for other targets are declared in
     * BriteVio and PolandWebViewNavigation.
     */
    enum class PolandBriteVio : ExternalNavigation {
        SHORTCUT_LOAN_SCHEDULE,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandMobileAuthNavigation : ExternalNavigation {
        MOBILE_AUTHORIZATION_BLIK_BEFORE_LOGIN,
        MOBILE_AUTHORIZATION_NO_DETAILS_CONTAINER,
        MOBILE_AUTHORIZATION_MENU,
        /**
         * MOBILE_AUTHORIZATION_CHANGE_MAGIC, PolandNavigation's AUTHORIZED_CHANGE_MAGIC and
         * PersonalAreaNavigation's PERSONAL_AREA_CHANGE_MAGIC are three separate strings.
         */
        MOBILE_AUTHORIZATION_CHANGE_MAGIC,
        MOBILE_AUTHORIZATION_PUSH,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandNavigation : ExternalNavigation {
        NEW_BBC_OFFER_BOTTOM_SHEET,
        CHANGE_USER,
        NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE,
        SHORTCUT_OFFICE_APPOINTMENT,
        INFORMATION,
        INFORMATION_SMALL,
        SEND_MONEY_WITH_CONTEXT_VERIFICATION,
        BECOME_CLIENT,
        BIOMETRIC_SECURITY,
        INSURANCE_BUY,
        CHANGE_CUSTOMER_CONTEXT,
        AUTHORIZED_CHANGE_MAGIC,
        EXCHANGE_RATE_TABLE,
        COOKIE_POLICY,
        /**
         * CoreNavigation declares ZENREDEX without the OPEN_ prefix, so these two strings differ.
         */
        OPEN_ZENREDEX,
        /**
         * PolandWebViewNavigation also declares CERTIFICATES, so both constants give the same
         * navigationName; only the constant or its enum class separates them.
         */
        CERTIFICATES,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandOapNavigation : ExternalNavigation {
        OAP_START,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandPersonalAreaNavigation : ExternalNavigation {
        GDPR_WEBVIEW,
        AUTOPAY_CONSENT,
        /**
         * PERSONAL_AREA_CONSENTS differs from PolandTellaNexNavigation's CONSENTS and from
         * MARKETING_CONSENTS in PolandWebViewNavigation, so none of these strings match.
         */
        PERSONAL_AREA_CONSENTS,
        DISABLE_BIOMETRIC_WHEN_ADDED_NEW_FINGERPRINT,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandTellaNexNavigation : ExternalNavigation {
        THEFT_OF_CARD,
        PERSONALIZATION,
        REPORT_FRAUD,
        CONSENTS,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * QUICK_BALANCE_SETTINGS is declared before QUICK_BALANCE, so it has ordinal 0 and
     * QUICK_BALANCE has ordinal 1.
     */
    enum class PolandBraraVioNavigation : ExternalNavigation {
        QUICK_BALANCE_SETTINGS,
        QUICK_BALANCE,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandRallaTixNavigation : ExternalNavigation {
        SAVINGS_CHANGE_ALIAS,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * ZUS_TRANSFER, ZUS_TRANSFER_NEW_FLAME and OPERATE_ACCOUNT_ZUS_TRANSFER are three independent
     * entries. The _NEW_FLAME suffix and OPERATE_ACCOUNT_ prefix are only text in the identifier.
     */
    enum class PolandSendMoneyNavigation : ExternalNavigation {
        SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER,
        SPLIT_PAYMENT,
        TAX_TRANSFER,
        SEND_MONEY_NATIONAL_TRANSFER,
        PAYMENT_BATCHES,
        ZUS_TRANSFER,
        ZUS_SME_TRANSFER_NEW_FLAME,
        PENDING_SIGNATURES,
        ZUS_TRANSFER_NEW_FLAME,
        POLAND_TRANSFER_PERIODIC,
        /**
         * SendMoneyNavigation also declares SEND_MONEY_TRANSFER, so both give the same
         * navigationName; only the constant or its enum class tells them apart.
         */
        SEND_MONEY_TRANSFER,
        OPERATE_ACCOUNT_ZUS_TRANSFER,
        OPERATE_ACCOUNT_DONATE,
        SEND_MONEY_INTERNATIONAL_TRANSFER,
        ZUS_SME_TRANSFER,
        SCAN_PAY_NEW_FLAME,
        OPERATE_ACCOUNT_ZUS_SME_TRANSFER,
        SEND_MONEY_NATIONAL_REGULAR_TRANSFER,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Entries are in no sorted order, so values() and the ordinals follow the order written here,
     * not alphabetical order.
     */
    enum class PolandWebViewNavigation : ExternalNavigation {
        NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN,
        HELP_CENTER_FILE_COMPLAINT,
        SHORTCUT_SANTANDEREXCHANGE,
        ACCOUNT_CONFIGURE_ALERTS,
        PENDING_ORDERS,
        MODIFY_LIMITS,
        ESIGNATURE,
        SHORTCUT_ADDBANK,
        SAVINGS_DEPOSIT_OPEN,
        CARD_USING_ABROAD,
        MARKETING_CONSENTS,
        SHORTCUT_EDITGOAL,
        CARD_ATM_PACKAGE,
        INVESTMENT_SURVEY,
        /**
         * Same identifier as PolandNavigation.CERTIFICATES, so the two constants share one
         * navigationName string.
         */
        CERTIFICATES,
        EXCHANGE,
        CARD_CREDIT_LIMIT_INCREASE,
        /**
         * WEBVIEW is the bare identifier. CARDS_WEBVIEW, INVOICING_WEBVIEW, HYBRID_WEBVIEW and
         * RtoNavigation's WEBVIEW_NAVIGATION are all different strings.
         */
        WEBVIEW,
        PERSONAL_FORMS_OF_CORRESPONDENCE,
        FAMILY_SUPPORT,
        NOTIFICATIONS_CONFIGURE_ALERTS,
        NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE,
        NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN,
        NEW_BBC_OFFER_PROCESS_CREDIT_CARD,
        NEW_BBC_OFFER_CREDIT_CARD,
        NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT,
        DEPOSIT_OPEN,
        NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN,
        ESTATEMENT,
        NEW_BBC_OFFER_LIFE_HEALTH,
        MANAGE_PIN,
        COMPANY_GOALS,
        NEW_BBC_OFFER_CASHLOAN_PROCESS_EMPLOYEE,
        FEE_AND_CHARGES,
        NOTIFICATIONS_SETUP,
        CHANGE_ADDRESS,
        PARTNERS_AGREEMENTS,
        PRICE_ADVISOR_GUIDE,
        SHORTCUT_MULTICURRENCY,
        SHORTCUT_ALERTS24,
        CARD_REPAY_IN_INSTALLMENTS,
        AGREEMENTS,
        SHORTCUT_TRANSACTIONHISTORY,
        CARD_STATEMENT_HISTORY,
        CARD_MANAGE_PIN,
        NEW_BBC_OFFER_CONSOLIDATION_LOAN,
        SHORTCUT_ACCOUNTSERVICES,
        /**
         * Same identifier as GpNavigation's entry, so both give one navigationName. Unlike that
         * constant, this one is not an InternalNavigation.
         */
        SHORTCUT_SAN_REWARDS,
        CARD_CANCELATION_RESTRICTION,
        SAVINGS_OPERATE_OFFER,
        NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN,
        CARD_MULTICURRENCY,
        ACCOUNT_EXTERNAL_BANK,
        FORMS_OF_CORRESPONDENCE,
        NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN,
        PERSONAL_E_STATEMENT,
        NEW_BBC_OFFER_OVERDRAFT_INCREASE,
        SHORTCUT_MYGOALS,
        COMPANY_DATA,
        KYC_SURVEY,
        KNOWLEDGE_BASE,
        ATM_PACKAGE,
        OPEN_DEPOSIT_COMPANY,
        SAVING_GOALS,
        MODIFY_CARD_LIMITS,
        NEW_BBC_OFFER_WITH_SUFFIX,
        CARD_RATIO,
        ACCOUNT_STATEMENTS,
        COMPANY_LOAN_CASH,
        NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS,
        NEW_BBC_OFFER_SMART_LOAN,
        PIS_FORM,
        RESIDENCE_ADDRESS,
        PRICE_ADVISOR_CARD,
        SAVINGS_DEPOSIT_CLOSE,
        NEW_BBC_OFFER_DESKTOP,
        AIS_ADD_ACCOUNT,
        EBOK24_LEASING,
        PERSONAL_CHANGE_ADDRESS,
        AGGREGATOR_MWD_REDIRECT,
        NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE,
        CARD_ID,
        PERSONAL_INFORMATION,
        CHANGE_REPAYMENT_TERMS,
        INVESTMENTS,
        E_HEALTH,
        BUY_FUNDS,
        LIST_OF_FUNDS,
        SHORTCUT_INTERNATIONALEXPERIENCE,
        NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD,
        CONTACT_DATA,
        MY_PERSONAL_DETAILS_AND_DOCUMENTS,
        HELP_CENTER_YOUR_AFFAIRS,
        NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT,
        NEW_BBC_OFFER_PRODUCT_PAGE_RATIO,
        OPEN_COMPANY_GOALS,
        LOAN_CASH,
        SHORTCUT_MEMBERGETMEMBER,
        NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN,
        NEW_BBC_OFFER_COMPANY_ACCOUNT,
        NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM,
        TRANSFER_SALARY,
        FX_EXCHANGE,
        NEW_BBC_OFFER_PROCESS_CASHLOAN,
        NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE,
        ACCOUNT_ADD_BANKS_SETTINGS,
        NEW_BBC_OFFER_PROCESS_OVERDRAFT,
        SHORTCUT_NEWTERMDEPOSIT,
        NEW_BBC_OFFER_MOBILE,
        SHORTCUT_ATMPACKAGE,
        AIS_ACCOUNTS_FROM_OTHER_BANKS,
        HELP_CENTER_MAILBOX,
        MANAGE_CARD_EMV,
        SAVINGS_STATEMENT_HISTORY,
        E_LEASING,
        SHORTCUT_SOLMETRA,
        MY_INVESTMENT,
        MEMBER_GET_MEMBER,
        CARD_MODIFY_LIMITS_WEB_VIEW,
        NEW_SIDEBAR_INSURANCE,
        MAILING_ADDRESS,
        POS_TERMINAL,
        SHORTCUT_GENERATEQR,
        NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE,
        BANKS_MARKETING_CONSENTS,
        NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN,
        NEW_BBC_OFFER_RATIO,
        OFFER_BOTTOMBAR,
        STATEMENT_HISTORY,
        UPDATE_ID,
        SHORTCUT_MONEYBACK1,
        NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN,
        /**
         * The DEEPLINK_EXTRA entries are written in the order 3, 2, 1, 5, 4. DEEPLINK_EXTRA_3
         * therefore has a lower ordinal than DEEPLINK_EXTRA_1, and the digit in the name is
         * unrelated to position.
         */
        DEEPLINK_EXTRA_3,
        DEEPLINK_EXTRA_2,
        DEEPLINK_EXTRA_1,
        DEEPLINK_EXTRA_5,
        DEEPLINK_EXTRA_4,
        NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE,
        SAVINGS_SAVING_GOAL,
        ACCOUNT_SEND_MONEY_OTHER,
        NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE,
        SAVING_CONFIGURE_ALERTS,
        SHORTCUT_CHANGEACCOUNT,
        PERSONAL_E_SIGNATURE,
        SHORTCUT_ACCOUNT_OFFER,
        HELPFUL_SOLUTION,
        MAILBOX_MAIN,
        NEW_BBC_OFFER_OVERDRAFT,
        NEW_BBC_OFFER_PAGE_LOCUM,
        FACTORING,
        NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT,
        NEW_BBC_OFFER_PROCESS_CAR_INSURANCE,
        NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE,
        NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH,
        NEW_BUY_BY_CLICK_OFFER,
        SHORTCUT_PRICEADVISOR,
        CARD_REPAYMENT_FORM,
        MULTICURRENCY,
        CARD_CONFIGURE_ALERTS,
        NEW_BBC_OFFER_CAR_INSURANCE,
        SHORTCUT_ESTATEMENT,
        NEW_BBC_OFFER_CREDIT_CARD_LIMIT_INCREASE,
        ;

        override val navigationName: String
            get() = name
    }

    enum class PolandWhatsNewNavigation : ExternalNavigation {
        WHATS_NEW_ACTIVE_CAMPAIGNS,
        WHATS_NEW_CAMPAIGN_LIST,
        ;

        override val navigationName: String
            get() = name
    }

    enum class TellaNexNavigation : ExternalNavigation {
        PRIVATE_MENU,
        ;

        override val navigationName: String
            get() = name
    }

    enum class ZenveVelNavigation : ExternalNavigation {
        HYBRID_WEBVIEW,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * SCAN_PAY here and PolandSendMoneyNavigation's SCAN_PAY_NEW_FLAME are different strings in
     * different enums.
     */
    enum class QrCodeNavigation : ExternalNavigation {
        SCAN_PAY,
        ;

        override val navigationName: String
            get() = name
    }

    enum class ReceiptNavigation : ExternalNavigation {
        SHORTCUT_RETURNBILL,
        SHORTCUT_BILLS,
        SHORTCUT_ACCOUNTS_PAYBILL,
        RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT,
        SHORTCUT_CANCELBILL,
        SHORTCUT_ACCOUNTS_PAYTAX,
        RECEIPT_CHANGE_DIRECT_DEBIT,
        ;

        override val navigationName: String
            get() = name
    }

    enum class LanviLixNavigation : ExternalNavigation {
        REGULAR_RETAILERS_MY_BUSINESS_RETAILER_DETAILS,
        REGULAR_RETAILERS,
        REGULAR_RETAILERS_MY_BUSINESS_LAST_MONTH,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * CHANGE_USER_PREF and PolandNavigation's CHANGE_USER are separate strings; a startsWith test
     * on CHANGE_USER would match both.
     */
    enum class RtoNavigation : ExternalNavigation {
        WEBVIEW_NAVIGATION,
        CHANGE_USER_PREF,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * TRANSACTION_PDF here has the same navigationName as BriteVio.TRANSACTION_PDF.
     */
    enum class QuavaVioNavigation : ExternalNavigation {
        TRANSACTION_SEARCH,
        TRANSACTION_PDF,
        SAVINGS_HOME,
        SAVINGS_ACCOUNT_DETAIL,
        TRANSACTION_FILTER,
        ;

        override val navigationName: String
            get() = name
    }

    enum class SendMoneyNavigation : ExternalNavigation {
        SEND_MONEY_HISTORIC,
        SEND_MONEY_PAYEE_DETAIL,
        SEND_MONEY_EMITTED_TRANSACTION_PDF,
        SEND_MONEY_REMOVE_PAYEE,
        SEND_MONEY_RECEIVED_TRANSACTION_PDF,
        SEND_MONEY_FAVORITES,
        SEND_MONEY_EDIT_PAYEE,
        /**
         * Same identifier as PolandSendMoneyNavigation.SEND_MONEY_TRANSFER, so the two constants
         * share one navigationName string.
         */
        SEND_MONEY_TRANSFER,
        SEND_MONEY_SCHEDULED_AND_PERIODIC,
        SHORTCUT_SENDMONEY,
        SHORTCUT_ACCOUNTS_INTERNALTRANSFERS,
        SEND_MONEY_CREATE_PAYEE,
        SEND_MONEY_AML_REQUIREMENT,
        SEND_MONEY_PAYEE_NO_SEPA_DETAIL,
        SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC,
        /**
         * SEND_MONEY_REISSUED and SEND_MONEY_REISSUED_FROM_SUMMARY are separate entries; the
         * longer one only extends the shorter one's text.
         */
        SEND_MONEY_REISSUED,
        SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC,
        SEND_MONEY_REISSUED_FROM_SUMMARY,
        SHORTCUT_ACCOUNTS_FAVORITETRANSFER,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * TOPUP is declared before TOPUP_NEW_FLAME, giving ordinals 0 and 1; the two strings differ by
     * the _NEW_FLAME suffix.
     */
    enum class TopupNavigation : ExternalNavigation {
        TOPUP,
        TOPUP_NEW_FLAME,
        ;

        override val navigationName: String
            get() = name
    }

    /**
     * Single entry, whose navigationName is its identifier, TRANSFER_PACKAGES, as in every enum
     * above.
     */
    enum class SelraRioNavigation : ExternalNavigation {
        TRANSFER_PACKAGES,
        ;

        override val navigationName: String
            get() = name
    }
}
