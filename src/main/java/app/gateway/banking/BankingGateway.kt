/*
 * Declares a contract of query methods, each taking its identifiers, flags and counts as plain
 * parameters and returning its answer as one non-null String. No method here has a body, so any
 * class implementing the interface must override every one of them. Adding a method breaks every
 * existing implementer unless it gets a default body. The declarations keep no shared state and
 * need no call order. Each method's @Throws annotation only sets the throws clause that Java
 * callers see; Kotlin callers are never forced to catch anything.
 */
package app.gateway.banking

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException

/**
 * Callers depend only on this type, so an implementation can be swapped without touching them,
 * provided it keeps every signature below exactly as declared.
 */
interface BankingGateway {

    /**
     * IllegalStateException here resolves to the explicitly imported domain class, not
     * kotlin.IllegalStateException, because an explicit import takes precedence over Kotlin's
     * default imports. A catch of the standard type will not catch this one unless the domain
     * class extends it. batchDate, batchId and timestamp are three positional Strings, so any swap
     * compiles. timestamp is a String here but a Long in getBiometricTokenStatus.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBatchTimestampStatus(batchDate: String, batchId: String, timestamp: String): String

    /**
     * language is free text, with no set of allowed values fixed by the type;
     * getTrustedDeviceChallenge takes a parameter with the same name and type as its third
     * argument.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getLanguageContent(language: String): String

    /**
     * recCount is a count carried as a String, so the signature enforces no numeric range: "10"
     * and "ten" both compile. getDepositMovements and getOfferSummary take the same recCount
     * parameter, while getTransactionListFiltered and getUpdateFiltered call theirs recordCount.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getRecordCountSummary(recCount: String): String

    /**
     * Takes no arguments, so the caller cannot choose through this signature which record the
     * result concerns; the same holds for every other parameterless method below. The return type
     * is a non-null String, so an implementation with nothing to report must still return some
     * String or throw.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCustomerProfile(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCustomerSegment(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBeneficiaryList(): String

    /**
     * Unlike getBeneficiaryList, this is also parameterless, so nothing in the call selects one
     * beneficiary.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBeneficiaryDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBillPaymentStatus(): String

    /**
     * productId is a non-null String; getSystemProductDetail takes the same productId together
     * with a nullable sysId.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getProductConditions(productId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBranchInformation(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCardList(): String

    /**
     * This is one of many methods taking a single String, getTransferByDevice among them, so
     * calling the wrong one of them is never caught at compile time.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTrustedDeviceStatus(trustedDeviceId: String): String

    /**
     * Takes nothing, whereas getVirtualPanLimits selects its limits through a virtualPan argument.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCardLimits(): String

    /**
     * virtualPan is also the key of getVirtualPanDetail, getVirtualPanLimits and
     * getCardAccountDetails. getVirtualCardDetail2 is a separately named method with no
     * parameters, so there is no overload resolution between the two.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualCardDetail(virtualPan: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCardActivity(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getDepositList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getDepositDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getDepositRates(): String

    /**
     * Takes the same String recCount as getRecordCountSummary, while its neighbours getDepositList
     * and getDepositDetail take nothing.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getDepositMovements(recCount: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getDepositStatement(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExchangeRates(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExchangeHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExchangeLimits(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExchangeFees(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExchangeOrders(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getFundList(): String

    /**
     * Both parameters are nullable, so an implementation has to handle null in either one.
     * accountType is a String? here but an Int in getAccountTypeDetail, so a value passed from one
     * to the other needs a conversion.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountFundDetail(accountNo: String?, accountType: String?): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getFundPerformance(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getFundRisk(): String

    /**
     * sysId is a nullable Int here. getAccountDetailsExtended and getOrderAccountDetails take
     * sysId as a non-null String, and getTransferBySystemAccount and getSystemAccountDetail take
     * systemId as a String. null is allowed for sysId but not for productId.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSystemProductDetail(sysId: Int?, productId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getGuaranteeList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getGuaranteeDetail(): String

    /**
     * includeDetails is a flag carried as a String rather than a Boolean, so the type does not
     * limit it to two values; getCardAccountDetails uses real Booleans for its flags.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountPermissions(includeDetails: String): String

    /**
     * All four parameters are Strings, including both include flags, so any reordering compiles.
     * getOrderAccountDetails declares exactly the same list, so one argument set type-checks
     * against either method.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountDetailsExtended(accountNo: String, sysId: String, includeDetails: String, includePermissions: String): String

    /**
     * batchDate and batchId are both Strings, so their order is not checked. getVoucherBatch,
     * getTransferBatch, getUpdateBatch, getStatementByBatch and getBatchResult share this pair.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHistoryBatch(batchDate: String, batchId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHistoryDetail(): String

    /**
     * Unlike getHistoryDetail and getHistorySummary, which take nothing, this one picks its record
     * through a single String id.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHistoryById(id: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHistorySummary(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getInsuranceList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getInsuranceDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getInsurancePremium(): String

    /**
     * option is an unconstrained String; the filtered transaction and update methods also take an
     * option String, in second position.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getInsuranceOption(option: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getLoanList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getLoanDetail(): String

    /**
     * Declares only IllegalStateException, unlike the other methods in this interface, so
     * ServiceNoImplementedException is missing from its throws clause for Java callers. The three
     * Booleans are positional: (pan, true, false, true) sets checkMultiCurrency and
     * includeCreditAccountDetails but not includeLimits, and swapping any two still compiles.
     */
    @Throws(IllegalStateException::class)
    fun getCardAccountDetails(virtualPan: String, checkMultiCurrency: Boolean, includeLimits: Boolean, includeCreditAccountDetails: Boolean): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getLoanSchedule(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getMobileList(): String

    /**
     * msisdn is a plain String, so the type checks no length or digit format.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getMobileLinkStatus(msisdn: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getMobileLimits(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getMobileDevices(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getNotificationList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getNotificationDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getNotificationSettings(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getNotificationHistory(): String

    /**
     * Shares the String recCount parameter with getRecordCountSummary and getDepositMovements, so
     * the same unchecked count text reaches all three.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOfferSummary(recCount: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOfferDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOfferEligibility(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOfferHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPaymentList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPaymentDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPaymentLimits(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPaymentHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOrderList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOrderDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOrderStatus(): String

    /**
     * Same four-String list, in the same order, as getAccountDetailsExtended, flags included.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getOrderAccountDetails(accountNo: String, sysId: String, includeDetails: String, includePermissions: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPensionList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPensionDetail(): String

    /**
     * trustedDeviceAppId is a String, the same name and type as in getUserByAppId, and separate
     * from the trustedDeviceId used by the trusted-device methods.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPushDeviceStatus(trustedDeviceAppId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPensionProjection(): String

    /**
     * deviceId is also the parameter of getUpdateByDevice; it is a different parameter from
     * trustedDeviceId, though both are Strings here.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getQuoteByDevice(deviceId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getQuoteDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getQuoteStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getQuoteHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getRecurringDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getRecurringStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransactionLimits(): String

    /**
     * accountNo is non-null here, as in getStandingOrderByAccount and getTransferByAccount.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getRecurringByAccount(accountNo: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSavingsList(): String

    /**
     * trustedDeviceId is a Long here and in getTrustedDeviceChallenge, but a String in
     * getTrustedDeviceStatus and getTransferByDevice. Going from the String form to this one needs
     * a conversion such as toLong, which throws NumberFormatException on non-numeric text.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTrustedDeviceByIdentifier(trustedDeviceId: Long): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSavingsDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSavingsRates(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferList(): String

    /**
     * systemId comes before accountNo, the same system-first order as getSystemAccountDetail,
     * while getBranchAccountDetail puts accountNo first. Both arguments are Strings, so a reversed
     * call compiles.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferBySystemAccount(systemId: String, accountNo: String): String

    /**
     * Takes trustedDeviceId as a String, like getTrustedDeviceStatus.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferByDevice(trustedDeviceId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserList(): String

    /**
     * Shares the trustedDeviceAppId String with getPushDeviceStatus, so one value can feed both.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserByAppId(trustedDeviceAppId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserPreferences(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserActivity(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVoucherList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVoucherDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVoucherBatch(batchDate: String, batchId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVoucherStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWalletList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWalletDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWalletLimits(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWalletHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getXferList(): String

    /**
     * getTransactionDetailById and getYearByTransaction declare the same single String
     * transactionId, so only the method name separates these calls.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransactionById(transactionId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getXferDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getXferStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYieldList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYieldDetail(): String

    /**
     * getRegisterStatus declares the identical (registerId: String) signature, so the arguments
     * cannot show the compiler a call made to the wrong one.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getRegistrationStatus(registerId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYieldHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZoneList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZoneDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZoneLimits(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZoneHistory(): String

    /**
     * type is an unconstrained String, so the signature fixes no set of accepted values.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTypeContent(type: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAlertList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAlertDetail(): String

    /**
     * authorizationId is also the sole parameter of getAuthorizationDetail, while
     * getAuthorizationList takes nothing.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAuthorizationStatus(authorizationId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAlertHistory(): String

    /**
     * accountNo is nullable here, as in getAccountHolders, but non-null in getAccountStatus. An
     * implementation must handle null for this method only through its own code.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountSummary(accountNo: String?): String

    /**
     * accountType is an Int here but a String? in getAccountFundDetail, so the two methods cannot
     * share one variable without conversion.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountTypeDetail(accountType: Int): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountLimits(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountHistory(): String

    /**
     * amount is carried as a String, so the signature fixes no numeric parsing or scale. iban and
     * amount can be swapped without a compile error.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getIbanAmountCheck(iban: String, amount: String): String

    /**
     * Keyed by accountId, not accountNo. getAccountOwners, getAccountCharges and
     * getAccountRelations use the same accountId name.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountBalance(accountId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountOptions(): String

    /**
     * accountNo is non-null here, unlike the nullable form in getAccountSummary and
     * getAccountHolders.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountStatus(accountNo: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountStatements(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountAlerts(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountOwners(accountId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountProducts(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountFees(): String

    /**
     * date is a String and id a Long, so these two cannot be swapped silently; the type fixes no
     * format for date.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountEventByDate(date: String, id: Long): String

    /**
     * Both parameters are Longs, so passing timestamp first and the token id second compiles.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBiometricTokenStatus(biometricSoftwareTokenId: Long, timestamp: Long): String

    /**
     * Takes the same virtualPan String as getVirtualCardDetail, so either call compiles with one
     * value.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualPanDetail(virtualPan: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountCharges(accountId: String): String

    /**
     * checkId is an Int, so an identifier such as 3000000000, which is above Int.MAX_VALUE of
     * 2147483647, cannot be passed without narrowing.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckById(checkId: Int): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckLimits(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckBook(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getCheckFees(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountRelations(accountId: String): String

    /**
     * Same signature as getRegistrationStatus.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getRegisterStatus(registerId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getClientData(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getClientStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getClientHistory(): String

    /**
     * accountNo is nullable, so a caller may pass null and the implementation decides what that
     * selects.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAccountHolders(accountNo: String?): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHolderDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHolderStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHolderHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getHolderContacts(): String

    /**
     * accountNo comes first and branchId second, the reverse of the system-first order in
     * getTransferBySystemAccount. Both are Strings, so reversed arguments compile.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBranchAccountDetail(accountNo: String, branchId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getBatchResult(batchDate: String, batchId: String): String

    /**
     * transactionType is an Int, like accountType in getAccountTypeDetail, so its range is bounded
     * by Int.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransactionTypeDetail(transactionType: Int): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getDirectDebitList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getDirectDebitDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStandingOrderList(): String

    /**
     * Takes the same non-null accountNo as getRecurringByAccount and getTransferByAccount.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStandingOrderByAccount(accountNo: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStandingOrderStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStandingOrderHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStandingOrderFees(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getContactList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getContactDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getContactStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getContactHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getContactPreferences(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSettingList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSettingDetail(): String

    /**
     * Pairs systemId with accountId, whereas getTransferBySystemAccount pairs systemId with
     * accountNo. Both keep the system identifier first.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSystemAccountDetail(systemId: String, accountId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSettingStatus(): String

    /**
     * pushId is also the sole parameter of getPushHistory, so the two calls differ only by method
     * name.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPushStatus(pushId: String): String

    /**
     * Takes one String identifier, the same parameter shape as getPushStatus and many others.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getQuavaVioDetail(quavaVioId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAuthorizationDetail(authorizationId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getAuthorizationList(): String

    /**
     * virtualPan again; getCardLimits, by contrast, takes no argument.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualPanLimits(virtualPan: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getPushHistory(pushId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSecurityList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSecurityDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSecurityStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSecurityHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getSecuritySettings(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStatementList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStatementDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStatementByBatch(batchDate: String, batchId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStatementStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getStatementHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getReceiptList(): String

    /**
     * getReceiptByIdentifier declares the same (receiptId: String) signature, and
     * getExtraByTransaction also takes a receiptId String.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getReceiptDetail(receiptId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getReceiptStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getReceiptByIdentifier(receiptId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getReceiptHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTaxList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTaxDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTaxStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTaxHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTaxSettings(): String

    /**
     * accountNo, option and recordCount are all Strings, so any two can be swapped without a
     * compile error. getUpdateFiltered declares the same parameter list.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransactionListFiltered(accountNo: String, option: String, recordCount: String): String

    /**
     * Identical signature to getTransactionById.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransactionDetailById(transactionId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransactionHistory(): String

    /**
     * challenge and language are both Strings in the last two positions, so swapping them
     * compiles, while trustedDeviceId cannot be confused with them because it is a Long.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTrustedDeviceChallenge(trustedDeviceId: Long, challenge: String, language: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransactionStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferLimits(): String

    /**
     * accountNo is non-null; getTransferBySystemAccount also takes an accountNo, but in second
     * position after systemId.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferByAccount(accountNo: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferBatch(batchDate: String, batchId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getTransferFees(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUpdateBatch(batchDate: String, batchId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUpdateStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUpdateDetail(): String

    /**
     * deviceId here matches getQuoteByDevice in name and type.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUpdateByDevice(deviceId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUpdateFiltered(accountNo: String, option: String, recordCount: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserDevices(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserProfile(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getUserSettings(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualCardList(): String

    /**
     * Parameterless, unlike getVirtualCardDetail, which takes a virtualPan; the two are distinct
     * members, so each must be overridden.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualCardDetail2(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualCardStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualCardHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getVirtualCardSettings(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWidgetList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWidgetDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWidgetStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWidgetHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getWidgetSettings(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExtraList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExtraDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExtraStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExtraHistory(): String

    /**
     * Takes a receiptId String, the same name and type as getReceiptDetail and
     * getReceiptByIdentifier.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getExtraByTransaction(receiptId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYearList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYearDetail(): String

    /**
     * transactionId is the same String parameter used by getTransactionById and
     * getTransactionDetailById.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYearByTransaction(transactionId: String): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYearSettings(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getYearHistory(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZipList(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZipDetail(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZipStatus(): String

    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZipHistory(): String

    /**
     * Ends a group of five parameterless members (list, detail, status, history, settings) shaped
     * like the Widget and Tax groups. Each is a separate abstract member, so an implementer
     * overrides all five.
     */
    @Throws(IllegalStateException::class, ServiceNoImplementedException::class)
    fun getZipSettings(): String
}
