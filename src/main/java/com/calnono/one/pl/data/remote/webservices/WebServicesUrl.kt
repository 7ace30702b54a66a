/*
 * Maps each backend operation to a relative URL path and turns that path into a request path by
 * filling in positional arguments. Each constant holds one pattern string. getPath parses the
 * pattern with java.text.MessageFormat and replaces each {n} with the n-th argument, so a pattern
 * without placeholders comes back unchanged. Patterns carry no host and no leading slash, so the
 * caller has to join them to a base URL. Some patterns already include a query string, so the
 * returned value may already contain a ? and fixed parameters.
 */
package com.calnono.one.pl.data.remote.webservices

import java.text.MessageFormat

/**
 * Because path is private, getPath is the only way to read a pattern. getPath builds a new
 * MessageFormat on every call, using the default locale. The arguments are Strings, so they are
 * inserted exactly as given, with no number formatting and no URL encoding. If an argument is
 * missing, the literal {n} stays in the result, and extra arguments are ignored. For example,
 * SEND_CONFIRMATION_CODE.getPath("a", "b") returns a path ending in
 * send-confirmation-code/a/b/{2}.
 */
internal enum class WebServicesUrl(private val path: String) {
    /**
     * Has no placeholder, so getPath() with no arguments returns this string unchanged.
     * BLIK_CHECKS_PUBLIC_KEY adds one fixed key segment after this same path.
     */
    PUB_KEY_URL("omni/oneapp/api/as/pub_key"),
    LOGIN_URL("omni/oneapp/api/as/login"),
    AUTHENTICATE_URL("omni/oneapp/api/as/authenticate"),
    /**
     * Takes one argument, and it becomes the last path segment. For example, getPath("x") returns
     * omni/oneapp/api/as/authenticate/init/x.
     */
    AUTHENTICATE_INIT_URL("omni/oneapp/api/as/authenticate/init/{0}"),
    /**
     * Only {0} is replaced. The repeated retrieveOptions parameters are fixed text in the pattern.
     * DEVICE_INFO_VALSAREX below starts with the same query, then adds more retrieveOptions and a
     * fixed integratorId.
     */
    DEVICE_INFO_BEFORE_LOGIN("omni/oneapp/api/auth/devices/trusted-devices/before-login?trustedDeviceAppId={0}&retrieveOptions=TRUSTED_DEVICE&retrieveOptions=CERTIFICATE"),
    DEVICE_INFO_VALSAREX("omni/oneapp/api/auth/devices/trusted-devices/before-login?trustedDeviceAppId={0}&retrieveOptions=TRUSTED_DEVICE&retrieveOptions=CERTIFICATE&retrieveOptions=PAYMENT_ACCOUNT&retrieveOptions=MICROPAYMENT&retrieveOptions=INTEGRATOR&integratorId=658"),
    /**
     * CHANGE_MAGIC_HIGH_AUTH differs from this path only by the trailing /auth segment.
     */
    CHANGE_MAGIC("omni/oneapp/api/as/password"),
    CHANGE_MAGIC_HIGH_AUTH("omni/oneapp/api/as/password/auth"),
    APP_AVAILABILITY_UNTRUSTED_DEVICES("omni/oneapp/api/auth/devices/trusted-devices/before-trust"),
    CHECK_MIGRATION_DATA("omni/oneapp/api/auth/devices/registration/migration/check"),
    /**
     * Each constant holds only a path, with no HTTP method. Whatever method is used against this
     * token path is decided by the caller.
     */
    LOGOUT("omni/oneapp/api/oauth2/token"),
    LOGIN_PENDING_CHALLENGE("omni/oneapp/api/auth/devices/mobile-authorization/pending-challenge/before-login"),
    LOGIN_CONFIRM_CHALLENGE("omni/oneapp/api/auth/devices/mobile-authorization/confirm/before-login"),
    REGISTER_DEVICE("omni/oneapp/api/auth/devices/registration/trusted-device"),
    REGISTER_SOFTWARE_TOKEN("omni/oneapp/api/auth/devices/registration/software-token"),
    /**
     * Three arguments fill three consecutive segments in the order they are passed. Swapping
     * arguments swaps the segments, and nothing here checks for that.
     */
    SEND_CONFIRMATION_CODE("omni/oneapp/api/auth/devices/registration/send-confirmation-code/{0}/{1}/{2}"),
    SEND_ACTIVATION_CODE("omni/oneapp/api/auth/devices/registration/activation-code/{0}"),
    REGISTER_CONFIRMATION("omni/oneapp/api/auth/devices/registration/confirm"),
    /**
     * Takes one argument, and it becomes the last segment after registration/ivr/.
     */
    REGISTRATION_IVR("omni/oneapp/api/auth/devices/registration/ivr/{0}"),
    DEVICES("omni/oneapp/api/auth/devices"),
    DEVICE_INFO("omni/oneapp/api/auth/devices/trusted-devices/info/{0}"),
    DEVICE_LANGUAGE("omni/oneapp/api/auth/devices/trusted-devices/set-language/{0}"),
    NEW_BIOMETRICS_SOFTWARE_TOKEN("omni/oneapp/api/auth/devices/registration/software-token/biometrics"),
    CONFIRM_BIOMETRICS_SOFTWARE_TOKEN("omni/oneapp/api/auth/devices/registration/confirm/software-token/biometrics"),
    /**
     * Takes two arguments: {0} goes after biometrics-software-token-id/ and {1} goes after
     * timestamp/. For example, getPath("7", "100") ends in
     * .../biometrics-software-token-id/7/timestamp/100.
     */
    DELETE_BIOMETRICS_SOFTWARE_TOKEN("omni/oneapp/api/auth/devices/registration/software-token/biometrics/biometrics-software-token-id/{0}/timestamp/{1}"),
    PRODUCT_OPTIONS_MATRIX("omni/oneapp/api/v2/operations/products"),
    NOTIFICATION_TOKEN("omni/oneapp/api/events/notification/token"),
    NOTIFICATION_COUNT("omni/oneapp/api/notification/pushquery/count"),
    PUSH_NOTIFICATIONS("omni/oneapp/api/notification/pushquery/auth/list/{0}"),
    PUSH_NOTIFICATIONS_COUNT("omni/oneapp/api/notification/pushquery/auth/count/{0}"),
    PUSH_NOTIFICATION_DETAIL("omni/oneapp/api/notification/pushquery/auth/{0}"),
    SET_ALL_NOTIFICATIONS_STATUS("omni/oneapp/api/notification/pushstatus/auth/setAll"),
    SET_NOTIFICATION_STATUS("omni/oneapp/api/notification/pushstatus/auth/set"),
    GET_ENABLED_NOTIFICATIONS_STATUS("omni/oneapp/api/notification/pushquery/auth/categories/{0}"),
    PUSH_NOTIFICATION_DETAIL_UNAUTHORIZED("omni/oneapp/api/notification/pushquery/{0}"),
    SET_NOTIFICATION_STATUS_UNAUTHORIZED("omni/oneapp/api/notification/pushstatus/set"),
    /**
     * The single argument becomes the value of includeContexts. For example, getPath("true") ends
     * in ?includeContexts=true.
     */
    CUSTOMER("omni/oneapp/api/customers/individual?includeContexts={0}"),
    CUSTOMER_CONTEXT("omni/oneapp/api/as/context"),
    CUSTOMER_ACTIVE_CONTEXT("omni/oneapp/api/customers/context"),
    PG("omni/oneapp/api/v2/gps"),
    MONTHLY_BALANCE("omni/oneapp/api/pfm/turnovers/monthly"),
    LOANS_INSTALLMENTS_URL("omni/oneapp/api/accounts/loan/installments/{0}"),
    LOANS_PAYMENT_SCHEDULE("omni/oneapp/api/accounts/loan/{0}/payment-schedule"),
    /**
     * Takes four arguments. The first two fill path segments and the last two fill the query
     * values. For example, getPath("A", "B", "true", "false") returns
     * accounts/A/B?includeDetails=true&includePermissions=false.
     */
    PRODUCT_DETAILS_URL("omni/oneapp/api/accounts/{0}/{1}?includeDetails={2}&includePermissions={3}"),
    /**
     * Uses a prefix other than omni/oneapp/api and contains a # fragment, so {0} is placed inside
     * the fragment, after goal/.
     */
    GOAL_SAVING_PRODUCT_URL("centrum24-web/native/savings-goals#/goal/{0}"),
    /**
     * LOANS_HISTORY_BY_ACCOUNT_ID_URL has the same pattern, so both return identical strings for
     * the same arguments. They are still different enum constants with different names.
     */
    SAVING_TERM_TRANSACTIONS("omni/oneapp/api/history/get_by_id/{0}/{1}"),
    SAVING_ACCOUNT_BONUSES("omni/oneapp/api/deposits/product/bonuses-by-account/{0}"),
    SAVING_PRODUCT_BONUSES("omni/oneapp/api/deposits/product/bonuses-by-product/{0}"),
    SAVING_ACCOUNTS_WITH_BONUSES("omni/oneapp/api/deposits/product/accounts-with-bonuses/{0}"),
    SAVING_TERM_DETAILS("omni/oneapp/api/deposits/{0}"),
    /**
     * Gives the same result as TRANSACTION_PDF for the same argument.
     * GLOBAL_HISTORY_DOWNLOAD_RECEIPT_URL is the same path without the type query.
     */
    SAVING_TRANSACTION_DETAIL_PDF("omni/oneapp/api/history/receipt/{0}/download?type=PDF"),
    LOANS_HISTORY_BY_ACCOUNT_ID_URL("omni/oneapp/api/history/get_by_id/{0}/{1}"),
    /**
     * Same shape as LOANS_HISTORY_BY_ACCOUNT_ID_URL, but with the get_by_no segment; {0} and {1}
     * are in the same positions.
     */
    LOANS_HISTORY_BY_ACCOUNT_NUMBER_URL("omni/oneapp/api/history/get_by_no/{0}/{1}"),
    /**
     * GET_ACCOUNT_BANK_DETAILS has an identical pattern. GET_BIC_SWIFT_BANK_DETAILS ends at the
     * slash with no placeholder.
     */
    SWIFT_BRANCHES_URL("omni/oneapp/api/swiftbranches/{0}"),
    ACCOUNT_HISTORY_CARD_WITHHOLDINGS("omni/oneapp/api/history/cardwithholdings"),
    ACCOUNTS_FOR_DEBIT("omni/oneapp/api/accounts/for-debit"),
    /**
     * The 61 segment and context=SWITCH are fixed text. Only srcAccountType is taken from the
     * argument.
     */
    ACCOUNTS_FOR_CREDIT("omni/oneapp/api/accounts/for-credit/61?context=SWITCH&srcAccountType={0}"),
    ACCOUNTS_LIST_FOR_CREDIT("omni/oneapp/api/accounts/for-credit/1"),
    /**
     * Unlike ACCOUNTS_FOR_DEBIT, this pattern adds one segment taken from the argument.
     */
    ACCOUNTS_LIST_FOR_DEBIT("omni/oneapp/api/accounts/for-debit/{0}"),
    TAX_EXTERNAL_ACCOUNTS("omni/oneapp/api/accounts/external/tax"),
    TAX_EXTERNAL_CITIES("omni/oneapp/api/accounts/external/tax/cities"),
    TAX_FORMS_DICTIONARIES("omni/oneapp/api/dictionaries/forms/tax"),
    CONFIRM_DOMESTIC_TRANSFER("omni/oneapp/api/transactions/domestic/create/accepted"),
    BLIK_ACTIVE_EWALLETS("omni/oneapp/api/blik/e-wallet/ewallets/active"),
    BLIK_ACTIVE_EWALLETS_BEFORE_LOGIN("omni/oneapp/api/blik/e-wallet/ewallets/get-active/before-login"),
    /**
     * The SME variants in this group insert /sme/ directly after blik and otherwise mirror their
     * non-SME counterparts.
     */
    BLIK_ACTIVE_EWALLETS_SME("omni/oneapp/api/blik/sme/e-wallet/ewallets/active"),
    BLIK_CODE("omni/oneapp/api/blik/e-wallet/psp-ticket"),
    /**
     * This path sits under /v2/, while BLIK_CODE and BLIK_CODE_SME do not.
     */
    BLIK_CODE_BEFORE_LOGIN("omni/oneapp/api/v2/blik/e-wallet/psp-ticket/before-login"),
    BLIK_CODE_SME("omni/oneapp/api/blik/sme/e-wallet/psp-ticket"),
    BLIK_CHECKS_ACTIVE("omni/oneapp/api/blik/e-wallet/cheques/active"),
    BLIK_CHECKS_ARCHIVED("omni/oneapp/api/blik/e-wallet/cheques/archived"),
    BLIK_CHECK_PARAMS("omni/oneapp/api/blik/e-wallet/params"),
    BLIK_CHECK_PARAMS_SME("omni/oneapp/api/blik/sme/e-wallet/params"),
    /**
     * The argument becomes the last segment after cheques/.
     */
    BLIK_CHECK_DELETE("omni/oneapp/api/blik/e-wallet/cheques/{0}"),
    BLIK_CHECK_CREATE("omni/oneapp/api/v2/blik/e-wallet/cheques"),
    BLIK_CHECK_CONFIRM("omni/oneapp/api/blik/e-wallet/cheques/challenge"),
    BLIK_TRANSACTIONS_TO_CONFIRM("omni/oneapp/api/blik/transactions"),
    BLIK_TRANSACTIONS_TO_CONFIRM_BEFORE_LOGIN("omni/oneapp/api/blik/transactions/before-login"),
    BLIK_TRANSACTIONS_TO_CONFIRM_SME("omni/oneapp/api/blik/sme/transactions"),
    BLIK_RECURRING_PAYMENT_TRANSACTIONS_TO_CONFIRM("omni/oneapp/api/blik/autopayment/transactions"),
    /**
     * {0} sits in the middle of the path, before /confirm. The BEFORE_LOGIN and SME variants below
     * keep the argument in the same position.
     */
    BLIK_CONFIRM_TRANSACTION("omni/oneapp/api/blik/transactions/{0}/confirm"),
    BLIK_CONFIRM_TRANSACTION_BEFORE_LOGIN("omni/oneapp/api/blik/transactions/{0}/confirm/before-login"),
    BLIK_CONFIRM_TRANSACTION_SME("omni/oneapp/api/blik/sme/transactions/{0}/confirm"),
    BLIK_GET_CHALLENGE("omni/oneapp/api/blik/transactions/challenge"),
    BLIK_GET_CHALLENGE_BEFORE_LOGIN("omni/oneapp/api/blik/transactions/challenge/before-login"),
    BLIK_GET_CHALLENGE_SME("omni/oneapp/api/blik/sme/transactions/challenge"),
    BLIK_CHECKS_PIN_CHANGE_CHALLENGE("omni/oneapp/api/blik/e-wallet/cheques/pin/challenge"),
    BLIK_VERIFY_CONTACTS("omni/oneapp/api/blik/e-wallet/phone-verification"),
    BLIK_VERIFY_CONTACTS_SME("omni/oneapp/api/blik/sme/e-wallet/phone-verification"),
    BLIK_CONFIRM_PHONE_TRANSFER_NUMBER("omni/oneapp/api/blik/e-wallet/p2p-alias"),
    BLIK_CONFIRM_PHONE_TRANSFER_NUMBER_SME("omni/oneapp/api/blik/sme/e-wallet/p2p-alias"),
    BLIK_PSP_ALIAS("omni/oneapp/api/blik/e-wallet/psp-alias"),
    BLIK_PSP_ALIAS_SME("omni/oneapp/api/blik/sme/e-wallet/psp-alias"),
    BLIK_PSP_ALIAS_LABEL("omni/oneapp/api/blik/e-wallet/psp-alias-label"),
    BLIK_CUSTOMER_BANK_ACCOUNTS("omni/oneapp/api/blik/customer/accounts"),
    BLIK_CUSTOMER_BANK_ACCOUNTS_SME("omni/oneapp/api/blik/sme/customer/accounts"),
    /**
     * Has no placeholder. The key name is fixed text appended to the PUB_KEY_URL path.
     */
    BLIK_CHECKS_PUBLIC_KEY("omni/oneapp/api/as/pub_key/KEY_BLIK_CHEQUE_PIN"),
    BLIK_CHECKS_SET_PIN("omni/oneapp/api/v2/blik/e-wallet/cheques/pin"),
    BLIK_ACTIVE_OC_ALIASES("omni/oneapp/api/blik/oc/aliases/active"),
    BLIK_UNREGISTER_OC_ALIAS("omni/oneapp/api/blik/oc/unregister-alias"),
    BLIK_REGISTER_OC_ALIAS("omni/oneapp/api/blik/oc/register-alias"),
    BLIK_REGISTER_OC_ALIAS_BEFORE_LOGIN("omni/oneapp/api/blik/oc/register-alias/before-login"),
    BLIK_CHANGE_LIMITS("omni/oneapp/api/blik/e-wallet/limits"),
    BLIK_CHANGE_LIMITS_SME("omni/oneapp/api/blik/sme/e-wallet/limits"),
    BLIK_TRANSACTION_PIN_VISIBILITY("omni/oneapp/api/blik/e-wallet/no-pin-trn-visible"),
    BLIK_MICRO_PAYMENT_CHANGE("omni/oneapp/api/blik/micro-payment/allowed"),
    BLIK_MICRO_PAYMENT_URL_BEFORE_LOGIN("omni/oneapp/api/blik/micro-payment/allowed/before-login"),
    BLIK_MICRO_PAYMENT_CHALLENGE("omni/oneapp/api/blik/micro-payment/challenge"),
    BLIK_HCE_REGISTER_ALIAS_CHALLENGE("omni/oneapp/api/blik/hce/register-alias/challenge"),
    /**
     * The register and set alias calls sit under /v2/, but their challenge paths directly above do
     * not.
     */
    BLIK_HCE_REGISTER_ALIAS("omni/oneapp/api/v2/blik/hce/register-alias"),
    BLIK_HCE_UNREGISTER_ALIAS("omni/oneapp/api/blik/hce/unregister-alias"),
    BLIK_HCE_SET_ALIAS_CHALLENGE("omni/oneapp/api/blik/hce/set-alias/challenge"),
    BLIK_HCE_SET_ALIAS("omni/oneapp/api/v2/blik/hce/set-alias"),
    BLIK_HCE_CERTIFICATES("omni/oneapp/api/blik/hce/pkcertificates"),
    BTS_VERIFY_CONTACTS("omni/oneapp/api/bts/v1/mobile/pspaliases/verify"),
    /**
     * The argument becomes the msisdn query value without encoding. A leading + or any other
     * reserved character passes into the query exactly as given.
     */
    BTS_DESTINATION_ACCOUNT("omni/oneapp/api/bts/v1/mobile/pspaliases/accountNo?msisdn={0}"),
    BTS_TRANSACTION_LIMITS("omni/oneapp/api/bts/v1/mobile/transactions/limits"),
    BTS_WALLET_STATUS("omni/oneapp/api/bts/v1/mobile/wallet/status"),
    BTS_MOBILE_ACCOUNTS("omni/oneapp/api/bts/v1/mobile/accounts"),
    BTS_MOBILE_TICKET("omni/oneapp/api/bts/v1/mobile/ticket"),
    BTS_TRANSACTIONS_PENDING("omni/oneapp/api/bts/v1/mobile/transactions/pending"),
    /**
     * BTS_MICRO_PAYMENTS has an identical pattern, so both return the same string.
     */
    BTS_MICRO_PAYMENTS_ALLOWED("omni/oneapp/api/bts/v1/mobile/micropayments/allowed"),
    BTS_TRANSACTIONS_CONFIRM("omni/oneapp/api/bts/v1/mobile/transactions/confirm"),
    BTS_TRANSACTIONS_REJECT("omni/oneapp/api/bts/v1/mobile/transactions/reject"),
    BTS_TRANSACTIONS_TIMEOUT("omni/oneapp/api/bts/v1/mobile/transactions/timeout"),
    BTS_RECURRING_PAYMENT_ALIASES("omni/oneapp/api/bts/v1/mobile/autopayment/aliases"),
    BTS_UNREGISTER_RECURRINGPAYMENT_ALIAS("omni/oneapp/api/bts/v1/mobile/autopayment/aliases/unregister"),
    BTS_CHANGE_RECURRINGPAYMENT_ALIAS_NAME("omni/oneapp/api/bts/v1/mobile/autopayment/aliases/changeLabel"),
    BTS_GET_RECURRINGPAYMENT_HISTORY("omni/oneapp/api/bts/v1/mobile/autopayment/getHistoryByPayId"),
    BTS_USER_SETTINGS("omni/oneapp/api/bts/v1/mobile/settings/user"),
    BTS_APP_LABEL_SETTINGS("omni/oneapp/api/bts/v1/mobile/settings/appLabel"),
    BTS_NO_PIN_TRN_VISIBLE("omni/oneapp/api/bts/v1/mobile/micropayments/noPinTrnVisible"),
    BTS_ALIASES_OWN("omni/oneapp/api/bts/v1/mobile/pspaliases/own"),
    BTS_REGISTER_OC_ALIAS("omni/oneapp/api/bts/v1/mobile/ocaliases/register"),
    /**
     * The before-login variant drops the v1/mobile segments and uses the bts-beforelogin root
     * instead.
     */
    BTS_REGISTER_OC_ALIAS_BEFORE_LOGIN("omni/oneapp/api/bts-beforelogin/ocaliases/register"),
    BTS_OC_ALIAS_HISTORY("omni/oneapp/api/bts/v1/mobile/transactions/getHistoryByAlias"),
    BTS_OC_ALIASES_ACTIVE("omni/oneapp/api/bts/v1/mobile/ocaliases/active"),
    BTS_OC_ALIASES_LABEL("omni/oneapp/api/bts/v1/mobile/ocaliases/label"),
    BTS_OC_ALIASES_EXPIRATION("omni/oneapp/api/bts/v1/mobile/ocaliases/expiration"),
    BTS_UNREGISTER_OC_ALIAS("omni/oneapp/api/bts/v1/mobile/ocaliases/unregister"),
    /**
     * Despite the BTC_ prefix in the name, these three paths sit under the same
     * bts/v1/mobile/pspaliases root as the BTS_ entries.
     */
    BTC_PSP_ALIASES_CHALLENGE_GENERATE("omni/oneapp/api/bts/v1/mobile/pspaliases/challenge/generate"),
    BTC_PSP_ALIASES_REGISTER("omni/oneapp/api/bts/v1/mobile/pspaliases/register"),
    BTC_PSP_ALIASES_UNREGISTER("omni/oneapp/api/bts/v1/mobile/pspaliases/unregister"),
    BTS_MOBILE_WALLET_LIMITS("omni/oneapp/api/bts/v1/mobile/wallet/limits"),
    BTS_MOBILE_LIMITS_CHALLENGE_GENERATE("omni/oneapp/api/bts/v1/mobile/wallet/limits/challenge/generate"),
    /**
     * The challenge path is the BTS_BLIK_BEFORE_LOGIN path with /challenge/generate appended.
     */
    BTS_BLIK_BEFORE_LOGIN_CHALLENGE("omni/oneapp/api/bts/v1/mobile/settings/user/blikbeforelogin/challenge/generate"),
    BTS_BLIK_BEFORE_LOGIN("omni/oneapp/api/bts/v1/mobile/settings/user/blikbeforelogin"),
    BTS_MICRO_PAYMENTS_CHALLENGE("omni/oneapp/api/bts/v1/mobile/micropayments/challenge/generate"),
    BTS_MICRO_PAYMENTS("omni/oneapp/api/bts/v1/mobile/micropayments/allowed"),
    /**
     * CANCEL_TRANSACTION has an identical pattern, so both return the same string.
     */
    DOMESTIC_TRANSACTION_CANCEL("omni/oneapp/api/transactions/domestic/cancel"),
    HELP_CENTER_ONLINE_ADVISOR_CONTEXT("omni/oneapp/api/auth/virtualadvisor/context"),
    HELP_CENTER_ONLINE_ADVISOR_CONTEXT_BEFORE_LOGIN("omni/oneapp/api/auth/virtualadvisor/context/before-login"),
    CARD_HISTORY_BY_CARD_NUMBER_URL("omni/oneapp/api/history/searchbycard"),
    /**
     * Takes four arguments in order: card segment, checkMultiCurrency, limits,
     * includeCreditAccountDetails. For example, getPath("C", "true", "false", "true") returns
     * cards/C?checkMultiCurrency=true&limits=false&includeCreditAccountDetails=true.
     */
    CARD_DETAILS("omni/oneapp/api/cards/{0}?checkMultiCurrency={1}&limits={2}&includeCreditAccountDetails={3}"),
    /**
     * getOptions=1 is fixed text, so this path takes no arguments.
     */
    CARD_LIST("omni/oneapp/api/cards?getOptions=1"),
    BLOCK_CARD("omni/oneapp/api/cards/{0}/block"),
    /**
     * Unblocking uses the cards/v2 root, while BLOCK_CARD uses cards without v2.
     */
    UNBLOCK_CARD("omni/oneapp/api/cards/v2/{0}/unblock"),
    /**
     * {0} fills the card segment and {1} fills the accountNo query value.
     */
    CHECK_CARD_AUTO_REPAYMENT("omni/oneapp/api/cards/{0}/auto-repayment?accountNo={1}"),
    RECENT_TRANSFERS("omni/oneapp/api/transactions/recent-recipients"),
    PAYEES_ACCOUNT_ACTIONS("omni/oneapp/api/payees/account"),
    PAYEES_ACCOUNT("omni/oneapp/api/payees/account?getOptions={0}"),
    PAYEES_ACCOUNT_ALL("omni/oneapp/api/payees/account/all"),
    PAYEES_ACCOUNT_FILTERED("omni/oneapp/api/payees/account/filtered"),
    PAYEES_ACCOUNT_TAX("omni/oneapp/api/payees/account/tax"),
    VALIDATE_INTERNAL_BANK_ACCOUNT("omni/oneapp/api/accounts/{0}/branch/{1}"),
    FEE_PRODUCT_LIST("omni/oneapp/api/transactions/swift/fee-product-list"),
    DETAIL_ACCOUNT("omni/oneapp/api/accounts/{0}/branch"),
    CREATE_INTERNATIONAL_ACCEPTED_TRANSACTION("omni/oneapp/api/transactions/swift/create/accepted"),
    /**
     * Uses the omni/payhubpl-prodef root instead of omni/oneapp, and {0} fills the account
     * segment.
     */
    CHECK_TRANSACTION_AVALIABILITY(
        "omni/payhubpl-prodef/api/instant_payments/accounts/{0}/check_transaction_availability"
    ),
    VALIDATE_FINAL_FEE("omni/oneapp/api/transactions/domestic/final-fee/{0}"),
    GET_ACCOUNT_BANK_DETAILS("omni/oneapp/api/swiftbranches/{0}"),
    GET_BIC_SWIFT_BANK_DETAILS("omni/oneapp/api/swiftbranches/"),
    EXCHANGE_RATE("omni/oneapp/api/v2/belrivex"),
    PAYERS_DEFINED("omni/oneapp/api/payers"),
    /**
     * recCount is passed as a String and inserted as is. For example, getPath("5") ends in
     * ?recCount=5. The two variants below take the same argument.
     */
    TRANSACTIONS("omni/oneapp/api/transactions/recent?recCount={0}"),
    TRANSACTIONS_GET("omni/oneapp/api/transactions/get"),
    TRANSACTIONS_RECENT("omni/oneapp/api/transactions/recent/transaction/{0}"),
    TRANSACTIONS_RECENT_DOMESTIC("omni/oneapp/api/transactions/recent/domestic?recCount={0}"),
    TRANSACTIONS_RECENT_INTERNATIONAL("omni/oneapp/api/transactions/recent/international?recCount={0}"),
    /**
     * {0} and {1} fill the two segments after get/, in argument order.
     */
    TRANSACTION_DETAILS("omni/oneapp/api/transactions/get/{0}/{1}"),
    /**
     * Takes accountNo as {0} and accountType as {1}. VALIDATE_REGULAR_TRANSFER below uses the same
     * root with options and recordCount instead.
     */
    POPULAR_ACCOUNT("omni/oneapp/api/accounts/external/popular?accountNo={0}&accountType={1}"),
    /**
     * ACCOUNT_INFO has an identical pattern, so both take the same three arguments and return the
     * same string.
     */
    VALIDATE_REGULAR_TRANSFER("omni/oneapp/api/accounts/external/popular?accountNo={0}&options={1}&recordCount={2}"),
    TRUST_CHECK("omni/oneapp/api/transactions/recent/trust-check"),
    /**
     * The -1 segment and the onlyWithStandingOrders flag are fixed text, so getPath() takes no
     * arguments.
     */
    ACCOUNTS_WITH_STANDING_ORDERS("omni/oneapp/api/accounts/system/-1?onlyWithStandingOrders=true"),
    STANDING_ORDERS_FOR_ACCOUNT("omni/oneapp/api/transactions/standing-orders?longAccountNumber={0}"),
    OAP_NOTIFY_DEVICE("omni/oneapp/api/auth/devices/mobile-authorization/notify-device"),
    OAP_NOTIFY_DEVICE_BEFORE_LOGIN("omni/oneapp/api/auth/devices/mobile-authorization/notify-device/before-login"),
    OAP_NOTIFY_DEVICE_TRANSACTIONS("omni/oneapp/api/auth/devices/mobile-authorization/notify-device/transactions"),
    OAP_NOTIFY_DEVICE_TRANSACTIONS_BEFORE_LOGIN("omni/oneapp/api/auth/devices/mobile-authorization/notify-device/transactions/before-login"),
    /**
     * The single argument becomes the option query value.
     */
    OAP_GET_CHALLENGE("omni/oneapp/api/transactions/domestic/prepare?option={0}"),
    OAP_CVV_PAN_GET_CHALLENGE("omni/oneapp/api/cards/cvvpan/prepare"),
    OAP_UNFREEZE_CARD_GET_CHALLENGE("omni/oneapp/api/cards/{0}/unblock/challenge"),
    OAP_PENDING_CHALLENGES("omni/oneapp/api/auth/devices/mobile-authorization/pending-challenge"),
    /**
     * OAP_CONFIRM_CHALLENGES and OAP_IS_CHALLENGE_CONFIRMED each take one argument as their last
     * segment.
     */
    OAP_CONFIRM_CHALLENGES("omni/oneapp/api/auth/devices/mobile-authorization/confirm/{0}"),
    OAP_IS_CHALLENGE_CONFIRMED("omni/oneapp/api/auth/devices/mobile-authorization/is-confirmed/{0}"),
    /**
     * {0} and {1} fill the two segments after productaliases/, in order.
     */
    PRODUCT_CHANGE_ALIAS("omni/oneapp/api/accounts/productaliases/{0}/{1}"),
    SAVING_GOAL_CHANGE_ALIAS("omni/oneapp/api/savings-goals/as-core/goals/{0}"),
    TOPUP_GET_OPERATORS("omni/oneapp/api/topup/ws/operators"),
    TOPUP_GSM_OPERATORS("omni/oneapp/api/topup/gsm-operator"),
    TOPUP_SANTANDER_CONTACTS("omni/oneapp/api/payees/phone"),
    TOPUP_CHECK_PHONE("omni/oneapp/api/topup/ws/check-phone"),
    /**
     * Shares the accounts/external/popular root with POPULAR_ACCOUNT but fills only accountType.
     */
    EXTERNAL_ACCOUNT("omni/oneapp/api/accounts/external/popular?accountType={0}"),
    TOPUP_RELOAD("omni/oneapp/api/topup/ws/reload"),
    LAST_ACCESS_INFORMATION("omni/oneapp/api/as/login/info"),
    TRANSACTION_PDF("omni/oneapp/api/history/receipt/{0}/download?type=PDF"),
    GOOGLE_PAY_CARD_INFO("omni/oneapp/api/cortex/pushProv/google"),
    FUND_DETAILS_URL("omni/oneapp/api/funds/register/{0}/details"),
    FUND_TRANSACTIONS_URL("omni/oneapp/api/funds/register/{0}/history"),
    HISTORY_SEARCH_URL("omni/oneapp/api/history/search"),
    GLOBAL_HISTORY_CATEGORIES_URL("omni/oneapp/api/pfm/dictionaries/category"),
    GLOBAL_HISTORY_DOWNLOAD_RECEIPT_URL("omni/oneapp/api/history/receipt/{0}/download"),
    QUICK_BALANCE_URL("omni/oneapp/api/v2/quick-balance"),
    QUICK_BALANCE_ACCOUNTS_URL("omni/oneapp/api/v2/quick-balance/accounts"),
    PACKAGE_BATCHES_LIST("omni/oneapp/api/batches/get"),
    /**
     * Each PACKAGE_ path with placeholders takes the date as {0} and the id as {1}, and
     * PACKAGE_DELETE adds the timestamp as {2}. For example, PACKAGE_SIGN.getPath("d", "7") ends
     * in batches/date/d/id/7/sign.
     */
    PACKAGE_BATCH("omni/oneapp/api/batches/date/{0}/id/{1}"),
    PACKAGE_SIGN_INFO("omni/oneapp/api/batches/signinfo"),
    PACKAGE_TRANSACTIONS("omni/oneapp/api/batches/transactions"),
    MOVE_TRANSACTIONS("omni/oneapp/api/batches/transactions/move"),
    CREATE_PACKAGE("omni/oneapp/api/batches"),
    PACKAGE_SIGN("omni/oneapp/api/batches/date/{0}/id/{1}/sign"),
    PACKAGE_SEND("omni/oneapp/api/batches/date/{0}/id/{1}/send"),
    PACKAGE_CONFIRM("omni/oneapp/api/batches/date/{0}/id/{1}/confirm"),
    PACKAGE_SIGN_AND_SEND("omni/oneapp/api/batches/date/{0}/id/{1}/sign-and-send"),
    /**
     * Needs three arguments. If only two are passed, the literal {2} stays in the returned path.
     */
    PACKAGE_DELETE("omni/oneapp/api/batches/date/{0}/id/{1}/timestamp/{2}"),
    PACKAGE_SET("omni/oneapp/api/batches/date/{0}/id/{1}/set"),
    CANCEL_TRANSACTION("omni/oneapp/api/transactions/domestic/cancel"),
    TRANSACTION_FEE("omni/oneapp/api/transactions/swift/fee-product-view"),
    VALSAREX_REGISTER_NEW_USER("omni/oneapp/api/shop/user-register"),
    VALSAREX_RETRIEVE_NEW_USER("omni/oneapp/api/shop/user-register/retrieve"),
    /**
     * The argument fills the shop segment before /account.
     */
    VALSAREX_VALIDATE_SHOP("omni/oneapp/api/shop/{0}/account"),
    VALSAREX_CREATE_PAYMENT("omni/oneapp/api/transactions/valsarex/create"),
    VALSAREX_MICROPAYMENT_ALLOWED("omni/oneapp/api/auth/mobile-commerce/mircopayment/allowed"),
    VALSAREX_AGREEMENTS_DEFINITIONS("omni/oneapp/api/payhubpl-agrmnt/oneapp/agreements/definitions"),
    /**
     * category=AUTOPAY is fixed text, so this path takes no arguments.
     */
    VALSAREX_AGREEMENTS_ACCEPT("omni/oneapp/api/payhubpl-agrmnt/oneapp/agreements?category=AUTOPAY"),
    ANTYFRAUD_WULTA("omni/oneapp/api/antyfraud/braladex"),
    PERSONAL_AREA_GET_NOTIFICATION_TYPES("omni/oneapp/api/events/notification/types"),
    PERSONAL_AREA_SET_NOTIFICATION_TYPES("omni/oneapp/api/events/notification"),
    PERSONAL_AREA_REMOVE_NOTIFICATION_SMS_EMAIL_CONSENT("omni/oneapp/api/events/notification/non-push-channels"),
    PERSONAL_AREA_ALERTS24_NOTIFICATION_PRODUCTS("omni/oneapp/api/events/notification/products"),
    PERSONAL_AREA_ALERTS24_NOTIFICATION_SUBSCRIPTIONS("omni/oneapp/api/events/notification/subscriptions"),
    /**
     * BELRIVEX_LIST sits under /v2/, while BELRIVEX and EXCHANGE_RATE use differing roots.
     */
    BELRIVEX_LIST("omni/oneapp/api/v2/exrateslists"),
    BELRIVEX("omni/oneapp/api/belrivex"),
    LIMITS("omni/oneapp/api/customers/limits"),
    /**
     * LIMITS_V2 differs from LIMITS only by the v2 segment placed before limits.
     */
    LIMITS_V2("omni/oneapp/api/customers/v2/limits"),
    INITIALIZE_CHANGE_LIMITS("omni/oneapp/api/customers/limits/change/initialize"),
    CONFIRM_CHANGE_LIMITS("omni/oneapp/api/customers/limits/change/confirm"),
    GET_ANNEX("omni/oneapp/api/customers/limits/change/annex"),
    AML_REQUIREMENTS("omni/oneapp/api/aml-requirements"),
    /**
     * Has no placeholder. Like GOAL_SAVING_PRODUCT_URL, it uses a prefix other than
     * omni/oneapp/api and contains a # fragment.
     */
    AML_REQUIREMENTS_WEBVIEW("centrum24-web/native/address-data#/address-data/blockedTransfers"),
    GPS_LITE("omni/oneapp/api/v3/gps-lite"),
    /**
     * PAYEES_ACCOUNT_ACTIONS has an identical pattern, so both return the same string.
     */
    CREATE_PAYEE("omni/oneapp/api/payees/account"),
    ACCOUNT_INFO("omni/oneapp/api/accounts/external/popular?accountNo={0}&options={1}&recordCount={2}"),
    PAYEES_ACCOUNT_CHALLENGE("omni/oneapp/api/payees/account/challenge"),
    /**
     * This is the last constant, and the semicolon after it ends the entry list before getPath. A
     * new pattern must not contain a single quote, which MessageFormat treats as a quote marker.
     * It also must not contain a brace without a valid index, which makes the MessageFormat
     * constructor throw IllegalArgumentException when getPath is called.
     */
    CLICK_TO_CALL("omni/oneapp/api/click2call/assistance/click_to_call");

    // Fills the {n} placeholders of the path with the given arguments.
    fun getPath(vararg args: String): String = MessageFormat(path).format(args)
}
