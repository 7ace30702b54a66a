/*
 * Builds complete web-service URL strings for the BankingGateway interface and sends no request
 * itself. Every override picks one WebServicesUrl constant, passes its arguments to that
 * constant's getPath, and hands the resulting path to buildUrl, which puts the provider's current
 * base in front. Arguments that are not already strings are turned into text first: numbers and
 * booleans with toString, nullable strings with orEmpty. The only state is the injected provider,
 * so the methods can be called in any order, and more than one method can lead to the same
 * constant.
 */
package app.gateway.banking

import com.calnono.one.pl.data.remote.webservices.WebServicesUrl

/**
 * Nothing is cached here: buildUrl calls getToken on every method call, so any change in the
 * provider's value shows up in the next URL built. The base and the path are joined with plain
 * string concatenation, and no separator is added or removed. The provider's value and the paths
 * returned by getPath must therefore agree on where the slash sits; a base ending in a slash
 * joined to a path starting with one would keep both slashes.
 */
class WebServicesUrlResolver(
    private val baseUrlProvider: TokenProvider
) : BankingGateway {
    // Prefixes the given path with the web services base URL.
    private fun buildUrl(path: String): String = baseUrlProvider.getToken() + path

    /**
     * The three strings go to PACKAGE_DELETE.getPath by position, in the order batchDate, batchId,
     * timestamp. Reordering the arguments here changes the URL without any compile error, because
     * all three parameters are String.
     */
    override fun getBatchTimestampStatus(batchDate: String, batchId: String, timestamp: String): String =
        buildUrl(WebServicesUrl.PACKAGE_DELETE.getPath(batchDate, batchId, timestamp))

    /**
     * The language text is passed through unchanged, with no trimming or case change, so the
     * caller's exact value ends up in the path.
     */
    override fun getLanguageContent(language: String): String =
        buildUrl(WebServicesUrl.AUTHENTICATE_INIT_URL.getPath(language))

    /**
     * recCount is already a String, so a value such as "10" reaches
     * TRANSACTIONS_RECENT_DOMESTIC.getPath as given. Compare the INTERNATIONAL and plain
     * TRANSACTIONS variants further down, which take the same single count.
     */
    override fun getRecordCountSummary(recCount: String): String =
        buildUrl(WebServicesUrl.TRANSACTIONS_RECENT_DOMESTIC.getPath(recCount))

    /**
     * getPath is called with no arguments, so the result depends only on the provider's base at
     * call time and the fixed PAYEES_ACCOUNT_CHALLENGE path.
     */
    override fun getCustomerProfile(): String =
        buildUrl(WebServicesUrl.PAYEES_ACCOUNT_CHALLENGE.getPath())

    override fun getCustomerSegment(): String =
        buildUrl(WebServicesUrl.BLIK_CHANGE_LIMITS.getPath())

    override fun getBeneficiaryList(): String =
        buildUrl(WebServicesUrl.BLIK_HCE_SET_ALIAS.getPath())

    override fun getBeneficiaryDetail(): String =
        buildUrl(WebServicesUrl.BTS_MICRO_PAYMENTS_CHALLENGE.getPath())

    override fun getBillPaymentStatus(): String =
        buildUrl(WebServicesUrl.PAYEES_ACCOUNT_FILTERED.getPath())

    /**
     * productId is inserted as given; SAVING_PRODUCT_BONUSES and SAVING_ACCOUNTS_WITH_BONUSES
     * below take the same single product id.
     */
    override fun getProductConditions(productId: String): String =
        buildUrl(WebServicesUrl.SAVING_GOAL_CHANGE_ALIAS.getPath(productId))

    override fun getBranchInformation(): String =
        buildUrl(WebServicesUrl.BLIK_HCE_REGISTER_ALIAS.getPath())

    override fun getCardList(): String =
        buildUrl(WebServicesUrl.BTC_PSP_ALIASES_CHALLENGE_GENERATE.getPath())

    /**
     * Here the trusted device id arrives as a String and is passed unchanged.
     * getTrustedDeviceByIdentifier takes a Long and converts it with toString before building its
     * path.
     */
    override fun getTrustedDeviceStatus(trustedDeviceId: String): String =
        buildUrl(WebServicesUrl.DEVICE_INFO.getPath(trustedDeviceId))

    override fun getCardLimits(): String =
        buildUrl(WebServicesUrl.BLIK_CUSTOMER_BANK_ACCOUNTS.getPath())

    /**
     * The virtualPan is passed unchanged to BLOCK_CARD; getVirtualPanDetail passes the same kind
     * of value to UNBLOCK_CARD, so the two differ only in the constant chosen.
     */
    override fun getVirtualCardDetail(virtualPan: String): String =
        buildUrl(WebServicesUrl.BLOCK_CARD.getPath(virtualPan))

    override fun getCardActivity(): String =
        buildUrl(WebServicesUrl.PACKAGE_BATCHES_LIST.getPath())

    override fun getDepositList(): String =
        buildUrl(WebServicesUrl.BTS_RECURRING_PAYMENT_ALIASES.getPath())

    override fun getDepositDetail(): String =
        buildUrl(WebServicesUrl.BTS_APP_LABEL_SETTINGS.getPath())

    override fun getDepositRates(): String =
        buildUrl(WebServicesUrl.HISTORY_SEARCH_URL.getPath())

    /**
     * Same argument shape as getRecordCountSummary, but built on TRANSACTIONS_RECENT_INTERNATIONAL
     * instead of the DOMESTIC constant.
     */
    override fun getDepositMovements(recCount: String): String =
        buildUrl(WebServicesUrl.TRANSACTIONS_RECENT_INTERNATIONAL.getPath(recCount))

    override fun getDepositStatement(): String =
        buildUrl(WebServicesUrl.LOGIN_PENDING_CHALLENGE.getPath())

    override fun getExchangeRates(): String =
        buildUrl(WebServicesUrl.BLIK_UNREGISTER_OC_ALIAS.getPath())

    override fun getExchangeHistory(): String =
        buildUrl(WebServicesUrl.BLIK_ACTIVE_OC_ALIASES.getPath())

    override fun getExchangeLimits(): String =
        buildUrl(WebServicesUrl.TOPUP_GSM_OPERATORS.getPath())

    override fun getExchangeFees(): String =
        buildUrl(WebServicesUrl.BLIK_ACTIVE_EWALLETS.getPath())

    override fun getExchangeOrders(): String =
        buildUrl(WebServicesUrl.CONFIRM_DOMESTIC_TRANSFER.getPath())

    override fun getFundList(): String =
        buildUrl(WebServicesUrl.BELRIVEX_LIST.getPath())

    /**
     * Both nullable strings are turned into empty strings before getPath sees them. For example,
     * accountNo = null and accountType = "S" give getPath("", "S"), so getPath never receives null
     * from this method.
     */
    override fun getAccountFundDetail(accountNo: String?, accountType: String?): String =
        buildUrl(WebServicesUrl.POPULAR_ACCOUNT.getPath(accountNo.orEmpty(), accountType.orEmpty()))

    override fun getFundPerformance(): String =
        buildUrl(WebServicesUrl.PACKAGE_TRANSACTIONS.getPath())

    override fun getFundRisk(): String =
        buildUrl(WebServicesUrl.FEE_PRODUCT_LIST.getPath())

    /**
     * sysId is an Int?, and Kotlin's toString on a nullable receiver yields the text null when the
     * value is null. So sysId = 7 passes "7", while sysId = null passes the four letters "null";
     * the orEmpty used for nullable strings elsewhere in this class is not applied here.
     */
    override fun getSystemProductDetail(sysId: Int?, productId: String): String =
        buildUrl(WebServicesUrl.PRODUCT_CHANGE_ALIAS.getPath(sysId.toString(), productId))

    override fun getGuaranteeList(): String =
        buildUrl(WebServicesUrl.CUSTOMER_ACTIVE_CONTEXT.getPath())

    override fun getGuaranteeDetail(): String =
        buildUrl(WebServicesUrl.CUSTOMER_CONTEXT.getPath())

    /**
     * includeDetails is already text, so the caller supplies the exact form, for example "true",
     * that CUSTOMER.getPath inserts.
     */
    override fun getAccountPermissions(includeDetails: String): String =
        buildUrl(WebServicesUrl.CUSTOMER.getPath(includeDetails))

    /**
     * The four strings go to PRODUCT_DETAILS_URL in the order accountNo, sysId, includeDetails,
     * includePermissions. getOrderAccountDetails makes the identical call, so equal inputs give
     * equal URLs from both methods.
     */
    override fun getAccountDetailsExtended(
        accountNo: String,
        sysId: String,
        includeDetails: String,
        includePermissions: String,
    ): String = buildUrl(WebServicesUrl.PRODUCT_DETAILS_URL.getPath(accountNo, sysId, includeDetails, includePermissions))

    /**
     * One of several methods that take batchDate then batchId and differ only in the PACKAGE_
     * constant used. The others use PACKAGE_SIGN, PACKAGE_BATCH, PACKAGE_SET,
     * PACKAGE_SIGN_AND_SEND and PACKAGE_SEND.
     */
    override fun getHistoryBatch(batchDate: String, batchId: String): String =
        buildUrl(WebServicesUrl.PACKAGE_CONFIRM.getPath(batchDate, batchId))

    override fun getHistoryDetail(): String =
        buildUrl(WebServicesUrl.BLIK_ACTIVE_EWALLETS_BEFORE_LOGIN.getPath())

    override fun getHistoryById(id: String): String =
        buildUrl(WebServicesUrl.VALSAREX_VALIDATE_SHOP.getPath(id))

    override fun getHistorySummary(): String =
        buildUrl(WebServicesUrl.NEW_BIOMETRICS_SOFTWARE_TOKEN.getPath())

    override fun getInsuranceList(): String =
        buildUrl(WebServicesUrl.BLIK_TRANSACTIONS_TO_CONFIRM_BEFORE_LOGIN.getPath())

    override fun getInsuranceDetail(): String =
        buildUrl(WebServicesUrl.BLIK_GET_CHALLENGE_SME.getPath())

    override fun getInsurancePremium(): String =
        buildUrl(WebServicesUrl.DOMESTIC_TRANSACTION_CANCEL.getPath())

    /**
     * The option string is passed unchanged to OAP_GET_CHALLENGE.getPath.
     */
    override fun getInsuranceOption(option: String): String =
        buildUrl(WebServicesUrl.OAP_GET_CHALLENGE.getPath(option))

    override fun getLoanList(): String =
        buildUrl(WebServicesUrl.TOPUP_GET_OPERATORS.getPath())

    override fun getLoanDetail(): String =
        buildUrl(WebServicesUrl.CLICK_TO_CALL.getPath())

    /**
     * Each Boolean is turned into the text "true" or "false" before the call. For example, (pan,
     * true, false, true) becomes getPath(pan, "true", "false", "true"), and the argument order is
     * kept as declared.
     */
    override fun getCardAccountDetails(
        virtualPan: String,
        checkMultiCurrency: Boolean,
        includeLimits: Boolean,
        includeCreditAccountDetails: Boolean,
    ): String = buildUrl(
        WebServicesUrl.CARD_DETAILS.getPath(
            virtualPan,
            checkMultiCurrency.toString(),
            includeLimits.toString(),
            includeCreditAccountDetails.toString(),
        )
    )

    /**
     * This takes no input, so repeated calls return the same string for as long as the provider
     * returns the same base.
     */
    override fun getLoanSchedule(): String =
        buildUrl(WebServicesUrl.TAX_FORMS_DICTIONARIES.getPath())

    override fun getMobileList(): String =
        buildUrl(WebServicesUrl.VALSAREX_MICROPAYMENT_ALLOWED.getPath())

    /**
     * The msisdn is inserted as given. No normalisation such as stripping a leading plus or spaces
     * happens here, so any such formatting must come from the caller.
     */
    override fun getMobileLinkStatus(msisdn: String): String =
        buildUrl(WebServicesUrl.BTS_DESTINATION_ACCOUNT.getPath(msisdn))

    override fun getMobileLimits(): String =
        buildUrl(WebServicesUrl.BLIK_TRANSACTIONS_TO_CONFIRM_SME.getPath())

    override fun getMobileDevices(): String =
        buildUrl(WebServicesUrl.BLIK_PSP_ALIAS_LABEL.getPath())

    override fun getNotificationList(): String =
        buildUrl(WebServicesUrl.BLIK_CHECK_PARAMS_SME.getPath())

    /**
     * Like the other argument-free methods, this is just the provider's base concatenated with
     * BELRIVEX.getPath().
     */
    override fun getNotificationDetail(): String =
        buildUrl(WebServicesUrl.BELRIVEX.getPath())

    override fun getNotificationSettings(): String =
        buildUrl(WebServicesUrl.ACCOUNTS_LIST_FOR_CREDIT.getPath())

    override fun getNotificationHistory(): String =
        buildUrl(WebServicesUrl.BLIK_REGISTER_OC_ALIAS_BEFORE_LOGIN.getPath())

    /**
     * This is the third method taking a single record-count string, here built on TRANSACTIONS
     * rather than a RECENT constant.
     */
    override fun getOfferSummary(recCount: String): String =
        buildUrl(WebServicesUrl.TRANSACTIONS.getPath(recCount))

    override fun getOfferDetail(): String =
        buildUrl(WebServicesUrl.BLIK_VERIFY_CONTACTS.getPath())

    override fun getOfferEligibility(): String =
        buildUrl(WebServicesUrl.LIMITS_V2.getPath())

    override fun getOfferHistory(): String =
        buildUrl(WebServicesUrl.TRUST_CHECK.getPath())

    override fun getPaymentList(): String =
        buildUrl(WebServicesUrl.OAP_NOTIFY_DEVICE_TRANSACTIONS_BEFORE_LOGIN.getPath())

    override fun getPaymentDetail(): String =
        buildUrl(WebServicesUrl.GLOBAL_HISTORY_CATEGORIES_URL.getPath())

    override fun getPaymentLimits(): String =
        buildUrl(WebServicesUrl.NOTIFICATION_TOKEN.getPath())

    override fun getPaymentHistory(): String =
        buildUrl(WebServicesUrl.PAYEES_ACCOUNT_TAX.getPath())

    override fun getOrderList(): String =
        buildUrl(WebServicesUrl.BLIK_GET_CHALLENGE_BEFORE_LOGIN.getPath())

    override fun getOrderDetail(): String =
        buildUrl(WebServicesUrl.BTS_MOBILE_LIMITS_CHALLENGE_GENERATE.getPath())

    override fun getOrderStatus(): String =
        buildUrl(WebServicesUrl.ACCOUNTS_WITH_STANDING_ORDERS.getPath())

    /**
     * This repeats the PRODUCT_DETAILS_URL call from getAccountDetailsExtended with the same four
     * arguments in the same order.
     */
    override fun getOrderAccountDetails(
        accountNo: String,
        sysId: String,
        includeDetails: String,
        includePermissions: String,
    ): String = buildUrl(WebServicesUrl.PRODUCT_DETAILS_URL.getPath(accountNo, sysId, includeDetails, includePermissions))

    override fun getPensionList(): String =
        buildUrl(WebServicesUrl.CONFIRM_BIOMETRICS_SOFTWARE_TOKEN.getPath())

    override fun getPensionDetail(): String =
        buildUrl(WebServicesUrl.TOPUP_SANTANDER_CONTACTS.getPath())

    /**
     * The app id is passed unchanged to DEVICE_INFO_VALSAREX. DEVICE_INFO and
     * DEVICE_INFO_BEFORE_LOGIN are reached from getTrustedDeviceStatus and getUserByAppId.
     */
    override fun getPushDeviceStatus(trustedDeviceAppId: String): String =
        buildUrl(WebServicesUrl.DEVICE_INFO_VALSAREX.getPath(trustedDeviceAppId))

    override fun getPensionProjection(): String =
        buildUrl(WebServicesUrl.LOGIN_CONFIRM_CHALLENGE.getPath())

    /**
     * The deviceId string goes straight to PUSH_NOTIFICATIONS.getPath with no conversion.
     */
    override fun getQuoteByDevice(deviceId: String): String =
        buildUrl(WebServicesUrl.PUSH_NOTIFICATIONS.getPath(deviceId))

    override fun getQuoteDetail(): String =
        buildUrl(WebServicesUrl.BTS_UNREGISTER_RECURRINGPAYMENT_ALIAS.getPath())

    override fun getQuoteStatus(): String =
        buildUrl(WebServicesUrl.BTS_NO_PIN_TRN_VISIBLE.getPath())

    override fun getQuoteHistory(): String =
        buildUrl(WebServicesUrl.DEVICES.getPath())

    override fun getTransactionLimits(): String =
        buildUrl(WebServicesUrl.BTS_TRANSACTION_LIMITS.getPath())

    override fun getRecurringDetail(): String =
        buildUrl(WebServicesUrl.QUICK_BALANCE_URL.getPath())

    override fun getRecurringStatus(): String =
        buildUrl(WebServicesUrl.BLIK_MICRO_PAYMENT_CHALLENGE.getPath())

    /**
     * The accountNo is non-null here, unlike the nullable account numbers that are defaulted with
     * orEmpty elsewhere in this class.
     */
    override fun getRecurringByAccount(accountNo: String): String =
        buildUrl(WebServicesUrl.VALIDATE_FINAL_FEE.getPath(accountNo))

    override fun getSavingsList(): String =
        buildUrl(WebServicesUrl.LIMITS.getPath())

    /**
     * The Long is rendered in decimal by toString, so 12345L becomes "12345"; a negative id keeps
     * its minus sign.
     */
    override fun getTrustedDeviceByIdentifier(trustedDeviceId: Long): String =
        buildUrl(WebServicesUrl.SEND_ACTIVATION_CODE.getPath(trustedDeviceId.toString()))

    override fun getSavingsDetail(): String =
        buildUrl(WebServicesUrl.PG.getPath())

    override fun getSavingsRates(): String =
        buildUrl(WebServicesUrl.TRANSACTION_FEE.getPath())

    override fun getTransferList(): String =
        buildUrl(WebServicesUrl.REGISTER_DEVICE.getPath())

    /**
     * The order is systemId first, then accountNo. Both are String, so swapping them at a call
     * site would still compile.
     */
    override fun getTransferBySystemAccount(systemId: String, accountNo: String): String =
        buildUrl(WebServicesUrl.LOANS_HISTORY_BY_ACCOUNT_NUMBER_URL.getPath(systemId, accountNo))

    override fun getTransferByDevice(trustedDeviceId: String): String =
        buildUrl(WebServicesUrl.DEVICE_LANGUAGE.getPath(trustedDeviceId))

    override fun getTransferHistory(): String =
        buildUrl(WebServicesUrl.ACCOUNTS_FOR_DEBIT.getPath())

    override fun getUserList(): String =
        buildUrl(WebServicesUrl.QUICK_BALANCE_ACCOUNTS_URL.getPath())

    /**
     * The same app-id argument as getPushDeviceStatus, but built on the BEFORE_LOGIN device-info
     * constant.
     */
    override fun getUserByAppId(trustedDeviceAppId: String): String =
        buildUrl(WebServicesUrl.DEVICE_INFO_BEFORE_LOGIN.getPath(trustedDeviceAppId))

    override fun getUserPreferences(): String =
        buildUrl(WebServicesUrl.AML_REQUIREMENTS_WEBVIEW.getPath())

    override fun getUserActivity(): String =
        buildUrl(WebServicesUrl.BTS_GET_RECURRINGPAYMENT_HISTORY.getPath())

    override fun getVoucherList(): String =
        buildUrl(WebServicesUrl.OAP_NOTIFY_DEVICE_TRANSACTIONS.getPath())

    /**
     * This is built with no arguments, using the LOGOUT constant.
     */
    override fun getVoucherDetail(): String =
        buildUrl(WebServicesUrl.LOGOUT.getPath())

    /**
     * batchDate then batchId, passed unchanged to PACKAGE_SIGN.getPath.
     */
    override fun getVoucherBatch(batchDate: String, batchId: String): String =
        buildUrl(WebServicesUrl.PACKAGE_SIGN.getPath(batchDate, batchId))

    override fun getVoucherStatus(): String =
        buildUrl(WebServicesUrl.OAP_PENDING_CHALLENGES.getPath())

    override fun getWalletList(): String =
        buildUrl(WebServicesUrl.BTS_REGISTER_OC_ALIAS.getPath())

    override fun getWalletDetail(): String =
        buildUrl(WebServicesUrl.TAX_EXTERNAL_ACCOUNTS.getPath())

    override fun getWalletLimits(): String =
        buildUrl(WebServicesUrl.CANCEL_TRANSACTION.getPath())

    override fun getWalletHistory(): String =
        buildUrl(WebServicesUrl.BLIK_CHECK_PARAMS.getPath())

    override fun getXferList(): String =
        buildUrl(WebServicesUrl.MONTHLY_BALANCE.getPath())

    /**
     * The transactionId is passed unchanged. getTransactionDetailById and getYearByTransaction do
     * the same with BLIK_CONFIRM_TRANSACTION and its BEFORE_LOGIN variant.
     */
    override fun getTransactionById(transactionId: String): String =
        buildUrl(WebServicesUrl.BLIK_CONFIRM_TRANSACTION_SME.getPath(transactionId))

    override fun getXferDetail(): String =
        buildUrl(WebServicesUrl.GET_BIC_SWIFT_BANK_DETAILS.getPath())

    override fun getXferStatus(): String =
        buildUrl(WebServicesUrl.BLIK_CHECKS_SET_PIN.getPath())

    override fun getYieldList(): String =
        buildUrl(WebServicesUrl.BTS_USER_SETTINGS.getPath())

    override fun getYieldDetail(): String =
        buildUrl(WebServicesUrl.BTS_BLIK_BEFORE_LOGIN_CHALLENGE.getPath())

    /**
     * registerId is passed to FUND_DETAILS_URL; getRegisterStatus passes the same kind of id to
     * FUND_TRANSACTIONS_URL.
     */
    override fun getRegistrationStatus(registerId: String): String =
        buildUrl(WebServicesUrl.FUND_DETAILS_URL.getPath(registerId))

    override fun getYieldHistory(): String =
        buildUrl(WebServicesUrl.SET_NOTIFICATION_STATUS.getPath())

    override fun getZoneList(): String =
        buildUrl(WebServicesUrl.BLIK_CODE.getPath())

    override fun getZoneDetail(): String =
        buildUrl(WebServicesUrl.PAYEES_ACCOUNT_ALL.getPath())

    override fun getZoneLimits(): String =
        buildUrl(WebServicesUrl.ACCOUNT_HISTORY_CARD_WITHHOLDINGS.getPath())

    override fun getZoneHistory(): String =
        buildUrl(WebServicesUrl.BLIK_CHECKS_ACTIVE.getPath())

    /**
     * The type string is inserted as given into ACCOUNTS_FOR_CREDIT. getTransactionTypeDetail
     * feeds ACCOUNTS_LIST_FOR_DEBIT from an Int instead.
     */
    override fun getTypeContent(type: String): String =
        buildUrl(WebServicesUrl.ACCOUNTS_FOR_CREDIT.getPath(type))

    override fun getAlertList(): String =
        buildUrl(WebServicesUrl.BTS_MOBILE_TICKET.getPath())

    override fun getAlertDetail(): String =
        buildUrl(WebServicesUrl.BLIK_HCE_SET_ALIAS_CHALLENGE.getPath())

    /**
     * The authorizationId goes to OAP_CONFIRM_CHALLENGES. getAuthorizationDetail sends the same id
     * to OAP_IS_CHALLENGE_CONFIRMED.
     */
    override fun getAuthorizationStatus(authorizationId: String): String =
        buildUrl(WebServicesUrl.OAP_CONFIRM_CHALLENGES.getPath(authorizationId))

    override fun getAlertHistory(): String =
        buildUrl(WebServicesUrl.BLIK_HCE_CERTIFICATES.getPath())

    /**
     * A null accountNo becomes "" before LOANS_PAYMENT_SCHEDULE.getPath, so getPath receives an
     * empty account argument rather than null.
     */
    override fun getAccountSummary(accountNo: String?): String =
        buildUrl(WebServicesUrl.LOANS_PAYMENT_SCHEDULE.getPath(accountNo.orEmpty()))

    /**
     * The Int is turned into decimal text, so accountType = 3 passes "3" and -1 passes "-1". No
     * range check is made here.
     */
    override fun getAccountTypeDetail(accountType: Int): String =
        buildUrl(WebServicesUrl.EXTERNAL_ACCOUNT.getPath(accountType.toString()))

    override fun getAccountLimits(): String =
        buildUrl(WebServicesUrl.BTS_CHANGE_RECURRINGPAYMENT_ALIAS_NAME.getPath())

    override fun getAccountHistory(): String =
        buildUrl(WebServicesUrl.MOVE_TRANSACTIONS.getPath())

    // Only the IBAN goes into the path; amounts is not used here.
    override fun getIbanAmountCheck(iban: String, amounts: String): String =
        buildUrl(WebServicesUrl.CHECK_TRANSACTION_AVALIABILITY.getPath(iban))

    /**
     * productId is passed as given to SAVING_PRODUCT_BONUSES.getPath.
     */
    override fun getAccountBalance(productId: String): String =
        buildUrl(WebServicesUrl.SAVING_PRODUCT_BONUSES.getPath(productId))

    override fun getAccountOptions(): String =
        buildUrl(WebServicesUrl.GPS_LITE.getPath())

    override fun getAccountStatus(accountNo: String): String =
        buildUrl(WebServicesUrl.STANDING_ORDERS_FOR_ACCOUNT.getPath(accountNo))

    override fun getAccountStatements(): String =
        buildUrl(WebServicesUrl.BTC_PSP_ALIASES_UNREGISTER.getPath())

    override fun getAccountAlerts(): String =
        buildUrl(WebServicesUrl.BLIK_CHECK_CREATE.getPath())

    /**
     * accountId is passed unchanged to SAVING_TERM_DETAILS; getAccountRelations sends the same
     * kind of id to SAVING_ACCOUNT_BONUSES.
     */
    override fun getAccountOwners(accountId: String): String =
        buildUrl(WebServicesUrl.SAVING_TERM_DETAILS.getPath(accountId))

    override fun getAccountProducts(): String =
        buildUrl(WebServicesUrl.PAYERS_DEFINED.getPath())

    override fun getAccountFees(): String =
        buildUrl(WebServicesUrl.BLIK_PSP_ALIAS_SME.getPath())

    /**
     * The date string is passed as given and the Long id is turned into decimal text. For example,
     * ("2020-01-01", 9L) becomes getPath("2020-01-01", "9").
     */
    override fun getAccountEventByDate(date: String, id: Long): String =
        buildUrl(WebServicesUrl.TRANSACTION_DETAILS.getPath(date, id.toString()))

    /**
     * Both Longs are converted with toString and passed in the order token id, then timestamp. The
     * timestamp is kept as a plain number with no date formatting applied.
     */
    override fun getBiometricTokenStatus(biometricSoftwareTokenId: Long, timestamp: Long): String =
        buildUrl(WebServicesUrl.DELETE_BIOMETRICS_SOFTWARE_TOKEN.getPath(biometricSoftwareTokenId.toString(), timestamp.toString()))

    /**
     * The virtualPan is passed unchanged to UNBLOCK_CARD.getPath.
     */
    override fun getVirtualPanDetail(virtualPan: String): String =
        buildUrl(WebServicesUrl.UNBLOCK_CARD.getPath(virtualPan))

    override fun getCheckList(): String =
        buildUrl(WebServicesUrl.VALSAREX_CREATE_PAYMENT.getPath())

    override fun getCheckDetail(): String =
        buildUrl(WebServicesUrl.ANTYFRAUD_WULTA.getPath())

    override fun getCheckStatus(): String =
        buildUrl(WebServicesUrl.BLIK_CONFIRM_PHONE_TRANSFER_NUMBER_SME.getPath())

    override fun getCheckHistory(): String =
        buildUrl(WebServicesUrl.GET_ANNEX.getPath())

    override fun getAccountCharges(productId: String): String =
        buildUrl(WebServicesUrl.SAVING_ACCOUNTS_WITH_BONUSES.getPath(productId))

    /**
     * The Int check id is turned into text, so 42 becomes "42".
     */
    override fun getCheckById(checkId: Int): String =
        buildUrl(WebServicesUrl.BLIK_CHECK_DELETE.getPath(checkId.toString()))

    override fun getCheckLimits(): String =
        buildUrl(WebServicesUrl.VALSAREX_RETRIEVE_NEW_USER.getPath())

    override fun getCheckBook(): String =
        buildUrl(WebServicesUrl.BLIK_CHANGE_LIMITS_SME.getPath())

    override fun getCheckFees(): String =
        buildUrl(WebServicesUrl.BLIK_VERIFY_CONTACTS_SME.getPath())

    override fun getAccountRelations(accountId: String): String =
        buildUrl(WebServicesUrl.SAVING_ACCOUNT_BONUSES.getPath(accountId))

    /**
     * registerId is passed unchanged to FUND_TRANSACTIONS_URL.getPath.
     */
    override fun getRegisterStatus(registerId: String): String =
        buildUrl(WebServicesUrl.FUND_TRANSACTIONS_URL.getPath(registerId))

    override fun getClientData(): String =
        buildUrl(WebServicesUrl.PERSONAL_AREA_SET_NOTIFICATION_TYPES.getPath())

    override fun getClientStatus(): String =
        buildUrl(WebServicesUrl.BLIK_CHECKS_PIN_CHANGE_CHALLENGE.getPath())

    override fun getClientHistory(): String =
        buildUrl(WebServicesUrl.BTS_REGISTER_OC_ALIAS_BEFORE_LOGIN.getPath())

    /**
     * A null accountNo is defaulted to "" before DETAIL_ACCOUNT.getPath, the same defaulting used
     * by getAccountSummary and getAccountFundDetail.
     */
    override fun getAccountHolders(accountNo: String?): String =
        buildUrl(WebServicesUrl.DETAIL_ACCOUNT.getPath(accountNo.orEmpty()))

    override fun getHolderDetail(): String =
        buildUrl(WebServicesUrl.BLIK_HCE_UNREGISTER_ALIAS.getPath())

    override fun getHolderStatus(): String =
        buildUrl(WebServicesUrl.PACKAGE_SIGN_INFO.getPath())

    override fun getHolderHistory(): String =
        buildUrl(WebServicesUrl.BTS_OC_ALIASES_EXPIRATION.getPath())

    override fun getHolderContacts(): String =
        buildUrl(WebServicesUrl.PUB_KEY_URL.getPath())

    /**
     * The order is accountNo, then branchId, both passed unchanged to
     * VALIDATE_INTERNAL_BANK_ACCOUNT.
     */
    override fun getBranchAccountDetail(accountNo: String, branchId: String): String =
        buildUrl(WebServicesUrl.VALIDATE_INTERNAL_BANK_ACCOUNT.getPath(accountNo, branchId))

    /**
     * batchDate then batchId, passed unchanged to PACKAGE_BATCH.getPath.
     */
    override fun getBatchResult(batchDate: String, batchId: String): String =
        buildUrl(WebServicesUrl.PACKAGE_BATCH.getPath(batchDate, batchId))

    /**
     * The Int is converted to decimal text before the call, so transactionType 2 passes "2".
     */
    override fun getTransactionTypeDetail(transactionType: Int): String =
        buildUrl(WebServicesUrl.ACCOUNTS_LIST_FOR_DEBIT.getPath(transactionType.toString()))

    override fun getDirectDebitList(): String =
        buildUrl(WebServicesUrl.BLIK_TRANSACTION_PIN_VISIBILITY.getPath())

    override fun getDirectDebitDetail(): String =
        buildUrl(WebServicesUrl.PAYEES_ACCOUNT_ACTIONS.getPath())

    override fun getStandingOrderList(): String =
        buildUrl(WebServicesUrl.PERSONAL_AREA_GET_NOTIFICATION_TYPES.getPath())

    /**
     * The accountNo is passed unchanged to GET_ACCOUNT_BANK_DETAILS.getPath.
     */
    override fun getStandingOrderByAccount(accountNo: String): String =
        buildUrl(WebServicesUrl.GET_ACCOUNT_BANK_DETAILS.getPath(accountNo))

    override fun getStandingOrderStatus(): String =
        buildUrl(WebServicesUrl.GOOGLE_PAY_CARD_INFO.getPath())

    override fun getStandingOrderHistory(): String =
        buildUrl(WebServicesUrl.PERSONAL_AREA_ALERTS24_NOTIFICATION_SUBSCRIPTIONS.getPath())

    override fun getStandingOrderFees(): String =
        buildUrl(WebServicesUrl.BTS_UNREGISTER_OC_ALIAS.getPath())

    override fun getContactList(): String =
        buildUrl(WebServicesUrl.PRODUCT_OPTIONS_MATRIX.getPath())

    override fun getContactDetail(): String =
        buildUrl(WebServicesUrl.CHANGE_MAGIC_HIGH_AUTH.getPath())

    /**
     * No arguments; the result is the provider's base followed by LOGIN_URL.getPath().
     */
    override fun getContactStatus(): String =
        buildUrl(WebServicesUrl.LOGIN_URL.getPath())

    override fun getContactHistory(): String =
        buildUrl(WebServicesUrl.BTS_MOBILE_WALLET_LIMITS.getPath())

    override fun getContactPreferences(): String =
        buildUrl(WebServicesUrl.OAP_NOTIFY_DEVICE.getPath())

    override fun getSettingList(): String =
        buildUrl(WebServicesUrl.CARD_LIST.getPath())

    override fun getSettingDetail(): String =
        buildUrl(WebServicesUrl.BLIK_CODE_SME.getPath())

    /**
     * systemId then accountId, passed unchanged to SAVING_TERM_TRANSACTIONS.getPath.
     */
    override fun getSystemAccountDetail(systemId: String, accountId: String): String =
        buildUrl(WebServicesUrl.SAVING_TERM_TRANSACTIONS.getPath(systemId, accountId))

    override fun getSettingStatus(): String =
        buildUrl(WebServicesUrl.OAP_CVV_PAN_GET_CHALLENGE.getPath())

    /**
     * pushId goes to the UNAUTHORIZED variant of the push-detail constant. getPushHistory sends
     * the same id to PUSH_NOTIFICATION_DETAIL.
     */
    override fun getPushStatus(pushId: String): String =
        buildUrl(WebServicesUrl.PUSH_NOTIFICATION_DETAIL_UNAUTHORIZED.getPath(pushId))

    /**
     * quavaVioId is passed unchanged as the single argument to GOAL_SAVING_PRODUCT_URL.getPath.
     */
    override fun getQuavaVioDetail(quavaVioId: String): String =
        buildUrl(WebServicesUrl.GOAL_SAVING_PRODUCT_URL.getPath(quavaVioId))

    override fun getAuthorizationDetail(authorizationId: String): String =
        buildUrl(WebServicesUrl.OAP_IS_CHALLENGE_CONFIRMED.getPath(authorizationId))

    override fun getAuthorizationList(): String =
        buildUrl(WebServicesUrl.BLIK_CHECK_CONFIRM.getPath())

    /**
     * The virtualPan is passed unchanged to OAP_UNFREEZE_CARD_GET_CHALLENGE.getPath.
     */
    override fun getVirtualPanLimits(virtualPan: String): String =
        buildUrl(WebServicesUrl.OAP_UNFREEZE_CARD_GET_CHALLENGE.getPath(virtualPan))

    override fun getPushHistory(pushId: String): String =
        buildUrl(WebServicesUrl.PUSH_NOTIFICATION_DETAIL.getPath(pushId))

    override fun getSecurityList(): String =
        buildUrl(WebServicesUrl.BTS_TRANSACTIONS_PENDING.getPath())

    override fun getSecurityDetail(): String =
        buildUrl(WebServicesUrl.APP_AVAILABILITY_UNTRUSTED_DEVICES.getPath())

    override fun getSecurityStatus(): String =
        buildUrl(WebServicesUrl.BLIK_CUSTOMER_BANK_ACCOUNTS_SME.getPath())

    override fun getSecurityHistory(): String =
        buildUrl(WebServicesUrl.PERSONAL_AREA_ALERTS24_NOTIFICATION_PRODUCTS.getPath())

    override fun getSecuritySettings(): String =
        buildUrl(WebServicesUrl.VALSAREX_AGREEMENTS_DEFINITIONS.getPath())

    override fun getStatementList(): String =
        buildUrl(WebServicesUrl.BLIK_ACTIVE_EWALLETS_SME.getPath())

    override fun getStatementDetail(): String =
        buildUrl(WebServicesUrl.BLIK_MICRO_PAYMENT_CHANGE.getPath())

    /**
     * batchDate then batchId, passed unchanged to PACKAGE_SET.getPath.
     */
    override fun getStatementByBatch(batchDate: String, batchId: String): String =
        buildUrl(WebServicesUrl.PACKAGE_SET.getPath(batchDate, batchId))

    override fun getStatementStatus(): String =
        buildUrl(WebServicesUrl.REGISTER_CONFIRMATION.getPath())

    override fun getStatementHistory(): String =
        buildUrl(WebServicesUrl.BLIK_PSP_ALIAS.getPath())

    override fun getReceiptList(): String =
        buildUrl(WebServicesUrl.BLIK_CHECKS_ARCHIVED.getPath())

    /**
     * receiptId goes to TRANSACTION_PDF. getReceiptByIdentifier and getExtraByTransaction send a
     * receiptId to the GLOBAL_HISTORY_DOWNLOAD_RECEIPT_URL and SAVING_TRANSACTION_DETAIL_PDF
     * constants.
     */
    override fun getReceiptDetail(receiptId: String): String =
        buildUrl(WebServicesUrl.TRANSACTION_PDF.getPath(receiptId))

    override fun getReceiptStatus(): String =
        buildUrl(WebServicesUrl.HELP_CENTER_ONLINE_ADVISOR_CONTEXT_BEFORE_LOGIN.getPath())

    override fun getReceiptByIdentifier(receiptId: String): String =
        buildUrl(WebServicesUrl.GLOBAL_HISTORY_DOWNLOAD_RECEIPT_URL.getPath(receiptId))

    override fun getReceiptHistory(): String =
        buildUrl(WebServicesUrl.TRANSACTIONS_GET.getPath())

    override fun getTaxList(): String =
        buildUrl(WebServicesUrl.BTS_TRANSACTIONS_CONFIRM.getPath())

    override fun getTaxDetail(): String =
        buildUrl(WebServicesUrl.CREATE_PAYEE.getPath())

    override fun getTaxStatus(): String =
        buildUrl(WebServicesUrl.BLIK_CODE_BEFORE_LOGIN.getPath())

    override fun getTaxHistory(): String =
        buildUrl(WebServicesUrl.LAST_ACCESS_INFORMATION.getPath())

    override fun getTaxSettings(): String =
        buildUrl(WebServicesUrl.BLIK_TRANSACTIONS_TO_CONFIRM.getPath())

    /**
     * The three strings go in the order accountNo, option, recordCount. getUpdateFiltered has the
     * same parameter shape but uses ACCOUNT_INFO.
     */
    override fun getTransactionListFiltered(accountNo: String, option: String, recordCount: String): String =
        buildUrl(WebServicesUrl.VALIDATE_REGULAR_TRANSFER.getPath(accountNo, option, recordCount))

    override fun getTransactionDetailById(transactionId: String): String =
        buildUrl(WebServicesUrl.BLIK_CONFIRM_TRANSACTION.getPath(transactionId))

    override fun getTransactionStatus(): String =
        buildUrl(WebServicesUrl.BTS_TRANSACTIONS_TIMEOUT.getPath())

    /**
     * The Long id is turned into text and then passed with challenge and language, in that order.
     * For example, (5L, "abc", "en") becomes getPath("5", "abc", "en").
     */
    override fun getTrustedDeviceChallenge(trustedDeviceId: Long, challenge: String, language: String): String =
        buildUrl(WebServicesUrl.SEND_CONFIRMATION_CODE.getPath(trustedDeviceId.toString(), challenge, language))

    override fun getTransactionHistory(): String =
        buildUrl(WebServicesUrl.HELP_CENTER_ONLINE_ADVISOR_CONTEXT.getPath())

    override fun getTransferLimits(): String =
        buildUrl(WebServicesUrl.BTS_WALLET_STATUS.getPath())

    /**
     * The accountNo is passed to TRANSACTIONS_RECENT, the account-based sibling of the count-based
     * RECENT constants above.
     */
    override fun getTransferByAccount(accountNo: String): String =
        buildUrl(WebServicesUrl.TRANSACTIONS_RECENT.getPath(accountNo))

    /**
     * batchDate then batchId, passed unchanged to PACKAGE_SIGN_AND_SEND.getPath.
     */
    override fun getTransferBatch(batchDate: String, batchId: String): String =
        buildUrl(WebServicesUrl.PACKAGE_SIGN_AND_SEND.getPath(batchDate, batchId))

    override fun getTransferFees(): String =
        buildUrl(WebServicesUrl.TOPUP_CHECK_PHONE.getPath())

    override fun getTransferStatus(): String =
        buildUrl(WebServicesUrl.EXCHANGE_RATE.getPath())

    /**
     * batchDate then batchId, passed unchanged to PACKAGE_SEND.getPath.
     */
    override fun getUpdateBatch(batchDate: String, batchId: String): String =
        buildUrl(WebServicesUrl.PACKAGE_SEND.getPath(batchDate, batchId))

    override fun getUpdateDetail(): String =
        buildUrl(WebServicesUrl.BTS_OC_ALIAS_HISTORY.getPath())

    override fun getUpdateStatus(): String =
        buildUrl(WebServicesUrl.CREATE_INTERNATIONAL_ACCEPTED_TRANSACTION.getPath())

    /**
     * The deviceId string is passed unchanged to GET_ENABLED_NOTIFICATIONS_STATUS.getPath.
     */
    override fun getUpdateByDevice(deviceId: String): String =
        buildUrl(WebServicesUrl.GET_ENABLED_NOTIFICATIONS_STATUS.getPath(deviceId))

    /**
     * This has the same argument order as getTransactionListFiltered: accountNo, option,
     * recordCount. All three are passed as text with no conversion.
     */
    override fun getUpdateFiltered(accountNo: String, option: String, recordCount: String): String =
        buildUrl(WebServicesUrl.ACCOUNT_INFO.getPath(accountNo, option, recordCount))

    override fun getUserProfile(): String =
        buildUrl(WebServicesUrl.CREATE_PACKAGE.getPath())

    override fun getUserSettings(): String =
        buildUrl(WebServicesUrl.REGISTER_SOFTWARE_TOKEN.getPath())

    /**
     * This is built with no arguments from AUTHENTICATE_URL.
     */
    override fun getUserStatus(): String =
        buildUrl(WebServicesUrl.AUTHENTICATE_URL.getPath())

    override fun getUserHistory(): String =
        buildUrl(WebServicesUrl.VALSAREX_AGREEMENTS_ACCEPT.getPath())

    override fun getUserDevices(): String =
        buildUrl(WebServicesUrl.BTS_BLIK_BEFORE_LOGIN.getPath())

    override fun getVirtualCardList(): String =
        buildUrl(WebServicesUrl.SET_ALL_NOTIFICATIONS_STATUS.getPath())

    override fun getVirtualCardDetail2(): String =
        buildUrl(WebServicesUrl.BTC_PSP_ALIASES_REGISTER.getPath())

    override fun getVirtualCardStatus(): String =
        buildUrl(WebServicesUrl.BTS_MICRO_PAYMENTS.getPath())

    override fun getVirtualCardHistory(): String =
        buildUrl(WebServicesUrl.CONFIRM_CHANGE_LIMITS.getPath())

    override fun getVirtualCardSettings(): String =
        buildUrl(WebServicesUrl.CHANGE_MAGIC.getPath())

    override fun getWidgetList(): String =
        buildUrl(WebServicesUrl.BTS_OC_ALIASES_LABEL.getPath())

    override fun getWidgetDetail(): String =
        buildUrl(WebServicesUrl.BLIK_GET_CHALLENGE.getPath())

    override fun getWidgetStatus(): String =
        buildUrl(WebServicesUrl.TAX_EXTERNAL_CITIES.getPath())

    override fun getWidgetHistory(): String =
        buildUrl(WebServicesUrl.BTS_OC_ALIASES_ACTIVE.getPath())

    override fun getWidgetSettings(): String =
        buildUrl(WebServicesUrl.BLIK_CONFIRM_PHONE_TRANSFER_NUMBER.getPath())

    override fun getExtraList(): String =
        buildUrl(WebServicesUrl.BTS_ALIASES_OWN.getPath())

    override fun getExtraDetail(): String =
        buildUrl(WebServicesUrl.BTS_MOBILE_ACCOUNTS.getPath())

    override fun getExtraStatus(): String =
        buildUrl(WebServicesUrl.BTS_VERIFY_CONTACTS.getPath())

    override fun getExtraHistory(): String =
        buildUrl(WebServicesUrl.BLIK_REGISTER_OC_ALIAS.getPath())

    /**
     * The receiptId is passed unchanged to SAVING_TRANSACTION_DETAIL_PDF.getPath.
     */
    override fun getExtraByTransaction(receiptId: String): String =
        buildUrl(WebServicesUrl.SAVING_TRANSACTION_DETAIL_PDF.getPath(receiptId))

    override fun getYearList(): String =
        buildUrl(WebServicesUrl.SET_NOTIFICATION_STATUS_UNAUTHORIZED.getPath())

    override fun getYearDetail(): String =
        buildUrl(WebServicesUrl.BLIK_CHECKS_PUBLIC_KEY.getPath())

    /**
     * The transactionId is passed unchanged to the BEFORE_LOGIN variant of
     * BLIK_CONFIRM_TRANSACTION.
     */
    override fun getYearByTransaction(transactionId: String): String =
        buildUrl(WebServicesUrl.BLIK_CONFIRM_TRANSACTION_BEFORE_LOGIN.getPath(transactionId))

    override fun getYearHistory(): String =
        buildUrl(WebServicesUrl.TOPUP_RELOAD.getPath())

    override fun getYearSettings(): String =
        buildUrl(WebServicesUrl.VALSAREX_REGISTER_NEW_USER.getPath())

    override fun getZipList(): String =
        buildUrl(WebServicesUrl.CARD_HISTORY_BY_CARD_NUMBER_URL.getPath())

    override fun getZipDetail(): String =
        buildUrl(WebServicesUrl.INITIALIZE_CHANGE_LIMITS.getPath())

    override fun getZipStatus(): String =
        buildUrl(WebServicesUrl.BTS_TRANSACTIONS_REJECT.getPath())

    override fun getZipHistory(): String =
        buildUrl(WebServicesUrl.BLIK_RECURRING_PAYMENT_TRANSACTIONS_TO_CONFIRM.getPath())

    /**
     * Like every other override here, this only concatenates the provider's base with the
     * constant's path; no request is made.
     */
    override fun getZipSettings(): String =
        buildUrl(WebServicesUrl.BLIK_HCE_REGISTER_ALIAS_CHALLENGE.getPath())
}
