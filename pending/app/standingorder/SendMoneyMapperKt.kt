/*
 * Converts remote send-money DTOs into domain models and builds the outgoing transfer requests.
 * Small extension mappers turn server replies (bank details, fees, availability, countries, FAQs)
 * into models and map enums in both directions. The request builders read local accounts, payees
 * and recent transfers through a PolandTransferReader and resolve sequence numbers and account
 * types. They then pass that data to the private buildTransferRequest or buildDebitRequest, which
 * combine amounts, account data, signing level, transaction codes, value date and side code into
 * one CreateDomesticAcceptedTransactionRequest. That request can later be turned into an OAP
 * authorization request, and every date is formatted through the supplied TimeManager.
 */
package app.standingorder

import app.common.view.getDayOfMonth
import app.errors4.ApiError
import app.markers2.BankDetailsRequest
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.CheckAvailabilityResponseCodeModel
import app.sendmoney.model.BankDataModel
import app.sendmoney.model.BankDetailsModel
import app.transfer.model.TransferAdditionalAddress
import com.dynatrace.android.agent.l_2
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreditorDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.ParticipantDTO
import com.calnono.one.pl.data.remote.common.dto.ProductDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.common.dto.StandingOrderDataDTO
import com.calnono.one.pl.data.remote.common.dto.SwiftDataDTO
import com.calnono.one.pl.data.remote.common.dto.TransferTypeDTO
import com.calnono.one.pl.data.remote.common.dto.TypeTransactionDTO
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.AccountDetailsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsPostRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.CheckAvailabilityDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.CostOptionTypeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FinalFeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FinalFeeServiceIdType
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.MoneyDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PaymentTypeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.SendMoneyOperativeAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.transfer.CostOptionTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.PaymentTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.PolandSendMoneyErrorDomainType
import com.calnono.one.pl.sendmoney.domain.model.transfer.ProductIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType
import com.calnono.one.publicfiles.faqs.model.FaqDTO
import com.calnono.one.publicfiles.dorterel.model.CountryInfoDTO
import com.calnono.one.publicfiles.dorterel.model.CurrencyInfoDTO
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransactionSideTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import poland.transfer.ConfirmNoSepaRequest
import poland.transfer.ConfirmRequest
import poland.transfer.PolandPreConfirmNoSepaRequest
import poland.transfer.FeeRecord
import poland.transfer.FeeModel
import poland.transfer.CalculationRateModel
import poland.transfer.BranchInternalAccountModel
import poland.transfer.FinalFeeModel
import poland.transfer.InternalBankAccountOwnerModel
import poland.transfer.FeeProductModel
import poland.transfer.TransferRecipientRequest
import poland.transfer.OwnerInternalAccount
import poland.transfer2.PolandTransferReader
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.FaqListModel
import sendmoney.model.FaqModel2
import sendmoney.model.SendMoneyAccountModel
import sendmoney.model.DorteRelListModel
import java.math.BigDecimal

/**
 * The arguments are positional, so their order must match CurrencyInfoModel's constructor: code,
 * name, symbol.
 */
fun CurrencyInfoDTO.toCurrencyInfo() = CurrencyInfoModel(code, name, symbol)

/**
 * Each FAQ keeps only its question and answer. An empty list gives a model with no FAQs, and the
 * assistant flag is true unless the caller passes a value.
 */
fun List<FaqDTO>.toFaqs(isVirtualAssistantAvailable: Boolean = true): FaqModel2 {
    val faqsList = this.map { FaqListModel(question = it.question, answer = it.answer) }
    return FaqModel2(faqs = faqsList, isVirtualAssistantAvailable = isVirtualAssistantAvailable)
}

/**
 * A null country or currency list on the DTO becomes an empty list, so the resulting model never
 * receives a null list.
 */
fun DorteRelListDTO.toDorteRel(): DorteRelListModel {
    val listCountry = this.allCountries?.map { it.toCountryInfo() } ?: listOf()
    val listCurrency = this.allCurrencies?.map { it.toCurrencyInfo() } ?: listOf()
    return DorteRelListModel(listCountry, listCurrency)
}

/**
 * Only the first entry of bankDetailsListDTO is read and any further entries are ignored. When the
 * list itself is null, both bicCode and bankData come back null.
 */
fun BankDetailsListDTO.toBankDetails() = BankDetailsModel(
    bicCode = this.bankDetailsListDTO?.get(0)?.bic,
    bankData = this.bankDetailsListDTO?.let {
        BankDataModel(
            id = it[0].branchId,
            bankCode = it[0].branchCode,
            countryCode = it[0].countryCode,
            city = it[0].city,
            address = it[0].address,
            bankName = it[0].bankName,
            shortName = it[0].shortName
        )
    }
)

/**
 * The value goes through its string form before becoming a BigDecimal. A Double of 12.3 therefore
 * becomes exactly 12.3 instead of the long binary expansion that BigDecimal(double) would produce.
 * The currency's humanCode is always empty here.
 */
fun MoneyDTO.toAmount() = AmountModel(
    value = BigDecimal(this.value.toString()),
    currency = CurrencyModel.of(code = this.currencyCode, humanCode = "")
)

/**
 * This when has no else branch, so adding a FinalFeeServiceIdType constant stops compilation until
 * it is mapped here.
 */
fun FinalFeeServiceIdType.toServiceIdModel(): FinalFeeServiceIdTypeModel =
    when (this) {
        FinalFeeServiceIdType.PRZ_ELIXIR -> FinalFeeServiceIdTypeModel.PRZ_ELIXIR_CASE1
        FinalFeeServiceIdType.PRZ_EX_ELIXIR -> FinalFeeServiceIdTypeModel.PRZ_EX_ELIXIR_CASE8
        FinalFeeServiceIdType.PRZ_BLUE_CASH -> FinalFeeServiceIdTypeModel.PRZ_BLUE_CASH_CASEA
    }

/**
 * This is the inverse of toPaymentTypeModel. Both are exhaustive, so a new payment type has to be
 * added to both.
 */
fun PaymentTypeModel.toPaymentTypeDto(): PaymentTypeDTO =
    when (this) {
        PaymentTypeModel.NORMAL -> PaymentTypeDTO.NORMAL
        PaymentTypeModel.EXPRESS -> PaymentTypeDTO.EXPRESS
        PaymentTypeModel.URGENT -> PaymentTypeDTO.URGENT
    }

/**
 * Read together with periodicityCode: DAILY gives unit "D" and 1, WEEK gives "D" and 7, and the
 * monthly family gives "M" with 1, 2, 3 or 12. For example, TRIMONTHLY yields "M" and 3. Any
 * periodicity not listed yields 0.
 */
fun PeriodicityType.periodicityToDays(): Int {
    return when (this) {
        PeriodicityType.DAILY -> 1
        PeriodicityType.MONTHLY -> 1
        PeriodicityType.WEEK -> 7
        PeriodicityType.BIMONTHLY -> 2
        PeriodicityType.TRIMONTHLY -> 3
        PeriodicityType.ANNUAL -> 12
        else -> 0
    }
}

/**
 * Only DAILY and WEEK count in days. Every other periodicity, including ones that
 * periodicityToDays maps to 0, is reported as "M".
 */
fun PeriodicityType.periodicityCode(): String =
    when (this) {
        PeriodicityType.DAILY, PeriodicityType.WEEK -> "D"
        else -> "M"
    }

/**
 * The country code comes from the payee's swift data when present; otherwise the caller's
 * countryCode is used. Name, currency and account number come from the payee's account.
 */
fun PayeeDTO.toPayeeRecipient(
    originAccount: SendMoneyAccountModel,
    isTrusted: Boolean,
    countryCode: String
) =
    TransferRecipientRequest(
        originAccount = originAccount,
        name = this.account.payeeName,
        countryCode = this.account.swiftData?.countryCode ?: countryCode,
        currency = this.account.currencyCode,
        recipientAccount = this.account.accountNumber,
        isTrusted = isTrusted
    )

/**
 * This mirrors toPayeeRecipient for a past transaction: the country comes from the transaction's
 * swiftData.swiftCountryCode with the same fallback, and the currency from its credit amount data.
 */
fun TransactionsDTO.toTransactionRecipient(
    originAccount: SendMoneyAccountModel,
    isTrusted: Boolean,
    countryCode: String
) =
    TransferRecipientRequest(
        originAccount = originAccount,
        name = this.creditAccountData.accountName,
        countryCode = this.swiftData?.swiftCountryCode ?: countryCode,
        currency = this.creditAmountData.currency,
        recipientAccount = this.creditAccountData.accountNo,
        isTrusted = isTrusted
    )

// An account in the default country only counts as foreign when its bank part is "60000002"-free
fun String.isForeignAccount(transactionCountry: CountryInfoModel, defaultCountryCode: String) =
    when (transactionCountry.code.equals(defaultCountryCode, true)) {
        // The string needs at least 12 characters because substring(4, 12) reads indices 4 to 11.
        // For example, "PL61" followed by "60000002" and more digits gives false (not foreign)
        // when the transaction country is the default one.
        true -> this.substring(4, 12) != "60000002"
        // The country codes are compared ignoring case. Any country other than the default one
        // counts as foreign, whatever the account string holds.
        false -> true
    }

/**
 * The is-checks run in order and the first matching subtype wins; any subtype not listed becomes
 * GENERIC. Only LimitExceeded depends on the trusted flag. Unlike toTransferError, this also maps
 * WrongForm, TransactionNotAllowed, TransferKrusOnlyOnWeb, TransferAccountNotFound,
 * TransferToVatAccount and MatchingSrcAndDstAccount, but not AccountNotSupportedForTransfer or
 * CutoffTimeExceeded.
 */
fun ApiError.toPolandError(isTrustedTransfer: Boolean) = when (this) {
    is ApiError.ReLogApplication -> PolandSendMoneyErrorDomainType.RE_LOG_APPLICATION
    is ApiError.PassExpired -> PolandSendMoneyErrorDomainType.PASS_EXPIRED
    is ApiError.CheckSenderRecipient -> PolandSendMoneyErrorDomainType.CHECK_SENDER_RECIPIENT
    is ApiError.CurrencyExchangeRates -> PolandSendMoneyErrorDomainType.CURRENCY_EXCHANGE_RATES
    is ApiError.MinimumTransferAmount -> PolandSendMoneyErrorDomainType.MINIMUM_TRANSFER_AMOUNT
    is ApiError.LimitExceeded -> if (isTrustedTransfer)
        PolandSendMoneyErrorDomainType.TRUSTED_RECIPIENT_LIMIT_EXCEEDED
    else
        PolandSendMoneyErrorDomainType.LIMIT_EXCEEDED
    is ApiError.TransferOnlyOurBranch -> PolandSendMoneyErrorDomainType.TRANSFER_ONLY_OUR_BRANCH
    is ApiError.Blocked -> PolandSendMoneyErrorDomainType.BLOCKED
    is ApiError.AccountNotSupported -> PolandSendMoneyErrorDomainType.INVALID_ACCOUNT
    is ApiError.TransferTooLarge -> PolandSendMoneyErrorDomainType.TRANSFER_TOO_LARGE
    is ApiError.WrongForm -> PolandSendMoneyErrorDomainType.WRONG_FORM
    is ApiError.TransactionNotAllowed -> PolandSendMoneyErrorDomainType.TRANSACTION_NOT_ALLOWED
    is ApiError.TransferKrusOnlyOnWeb -> PolandSendMoneyErrorDomainType.TRANSFER_KRUS_ONLY_ON_WEB
    is ApiError.TransferAccountNotFound -> PolandSendMoneyErrorDomainType.TRANSFER_ACCOUNT_NOT_FOUND
    is ApiError.TransferToVatAccount -> PolandSendMoneyErrorDomainType.TRANSFER_TO_VAT_ACCOUNT
    is ApiError.MatchingSrcAndDstAccount -> PolandSendMoneyErrorDomainType.MATCHING_SRC_AND_DST_ACCOUNT
    else -> PolandSendMoneyErrorDomainType.GENERIC
}

/**
 * isTrustedTransfer defaults to false, so LimitExceeded maps to LIMIT_EXCEEDED unless a caller
 * passes true. This mapper adds AccountNotSupportedForTransfer and CutoffTimeExceeded, and every
 * subtype it does not list becomes GENERIC.
 */
fun ApiError.toTransferError(isTrustedTransfer: Boolean = false): PolandSendMoneyErrorDomainType {
    l_2.l("PolandErrorDTO.mapTransferError(): $this", null)
    return when (this) {
        is ApiError.ReLogApplication -> PolandSendMoneyErrorDomainType.RE_LOG_APPLICATION
        is ApiError.LimitExceeded -> if (isTrustedTransfer)
            PolandSendMoneyErrorDomainType.TRUSTED_RECIPIENT_LIMIT_EXCEEDED
        else
            PolandSendMoneyErrorDomainType.LIMIT_EXCEEDED
        is ApiError.PassExpired -> PolandSendMoneyErrorDomainType.PASS_EXPIRED
        is ApiError.CheckSenderRecipient -> PolandSendMoneyErrorDomainType.CHECK_SENDER_RECIPIENT
        is ApiError.CurrencyExchangeRates -> PolandSendMoneyErrorDomainType.CURRENCY_EXCHANGE_RATES
        is ApiError.MinimumTransferAmount -> PolandSendMoneyErrorDomainType.MINIMUM_TRANSFER_AMOUNT
        is ApiError.TransferTooLarge -> PolandSendMoneyErrorDomainType.TRANSFER_TOO_LARGE
        is ApiError.TransferOnlyOurBranch -> PolandSendMoneyErrorDomainType.TRANSFER_ONLY_OUR_BRANCH
        is ApiError.Blocked -> PolandSendMoneyErrorDomainType.BLOCKED
        is ApiError.AccountNotSupported -> PolandSendMoneyErrorDomainType.INVALID_ACCOUNT
        is ApiError.AccountNotSupportedForTransfer -> PolandSendMoneyErrorDomainType.INVALID_ACCOUNT_FOR_TRANSFER
        is ApiError.CutoffTimeExceeded -> PolandSendMoneyErrorDomainType.CUTOFF_TIME_EXCEEDED
        else -> PolandSendMoneyErrorDomainType.GENERIC
    }
}

/**
 * The creditor takes its country from the country model's name, which is null when no country is
 * set. The other fields are copied from the additional address as they are.
 */
private fun TransferAdditionalAddress.toParticipant(): ParticipantDTO {
    return ParticipantDTO(
        CreditorDTO(
            name = this.recipientName,
            city = this.cityName,
            country = this.country?.name,
            street = this.streetName,
            building = this.buildingAndApartmentNumber,
            postalCode = this.postCode
        )
    )
}

/**
 * Used for the non-SEPA debit flow. The debit account is resolved here, then the account type, and
 * the rest of the request is delegated to buildDebitRequest.
 */
fun ConfirmNoSepaRequest.createDebitTransferRequest(
    localDataSource: PolandTransferReader,
    timeManager: TimeManager
): CreateDomesticAcceptedTransactionRequest {
    // The origin account is matched by its full number, countryCode + checkDigits + codBban, among
    // DEBIT_TRANSFER accounts. With no match the debit sequence number and account type later go
    // out as null.
    val account = localDataSource.getSendMoneyAccounts(SendMoneyOperativeAccountModelType.DEBIT_TRANSFER)
        ?.firstOrNull { it.number == (originAccount.countryCode + originAccount.checkDigits + originAccount.codBban) }
    // The account type comes from the selected favourite's stored payee, with its code parsed as
    // an Int, so that code must be numeric. It falls back to 90 when there is no favourite, the
    // payee is not found or the code is missing.
    val accountType = favouriteSelected
        ?.let { payee -> localDataSource.findPayee(payee.id)?.account?.accountType?.code?.toInt() }
        ?: 90
    return buildDebitRequest(account?.accountDetails, accountType, timeManager)
}

/**
 * The amount passes through Double here, so digits beyond double precision do not survive the trip
 * back through toAmountModel.
 */
fun AmountModel.toMoneyDto() = MoneyDTO(this.value.toDouble(), this.currency.code)

/**
 * Kotlin's Double.toBigDecimal goes through the string form, so this gives the same value as
 * toAmount. The currency's humanCode is left empty.
 */
fun MoneyDTO.toAmountModel() = AmountModel(
    value = this.value.toBigDecimal(),
    currency = CurrencyModel.of(currencyCode, ""),
)

/**
 * This when is exhaustive over the three cost options with no else branch, so a new constant must
 * be mapped here before the code compiles.
 */
fun CostOptionTypeDTO.toCostOptionModel(): CostOptionTypeModel =
    when (this) {
        CostOptionTypeDTO.OUR -> CostOptionTypeModel.OUR
        CostOptionTypeDTO.SHA -> CostOptionTypeModel.SHA
        CostOptionTypeDTO.BEN -> CostOptionTypeModel.BEN
    }

/**
 * This is the inverse of toPaymentTypeDto, and the two mappings must stay symmetric.
 */
fun PaymentTypeDTO.toPaymentTypeModel(): PaymentTypeModel =
    when (this) {
        PaymentTypeDTO.NORMAL -> PaymentTypeModel.NORMAL
        PaymentTypeDTO.EXPRESS -> PaymentTypeModel.EXPRESS
        PaymentTypeDTO.URGENT -> PaymentTypeModel.URGENT
    }

/**
 * Only the exact strings "1" and "28" are recognised. Values such as "01", " 1" or blank map to
 * PRODUCT_ID_OTHER.
 */
fun String.toProductIdType(): ProductIdTypeModel =
    when {
        this == "1" -> ProductIdTypeModel.PRODUCT_ID_1
        this == "28" -> ProductIdTypeModel.PRODUCT_ID_28
        else -> ProductIdTypeModel.PRODUCT_ID_OTHER
    }

/**
 * The output keeps the array order, one model per DTO. The raw product id string is kept next to
 * its parsed type, and trnDate is parsed as YYYYMMDD. A missing fee total becomes zero with
 * currency code "ZLOTY", so feeTotalAmount is never null.
 */
fun Array<FeeProductDTO>.toFeeProducts(timeManager: TimeManager): List<FeeProductModel> =
    this.map { fee ->
        FeeProductModel(
            productId = fee.productIdType.toProductIdType(),
            productIdType = fee.productIdType,
            valueDate = timeManager.parseDate(fee.trnDate, TimeManager.TimeFormat.YYYYMMDD),
            feeId = fee.feeId,
            feeTotalAmount = fee.feeTotalAmount2Sac?.toAmountModel()
                ?: AmountModel(value = BigDecimal.ZERO, currency = CurrencyModel.of("ZLOTY", "")),
            costOptionType = fee.costOptionType.toCostOptionModel(),
            paymentType = fee.paymentType.toPaymentTypeModel(),
        )
    }

/**
 * The express Elixir and Blue Cash statuses are each copied as a code and description pair, along
 * with the shared timestamp.
 */
fun CheckAvailabilityDTO.toAvailability() = CheckAvailabilityModel(
    timestamp = this.timestamp,
    expressElixirStatus = CheckAvailabilityResponseCodeModel(
        code = this.expressElixirStatus.code,
        description = this.expressElixirStatus.description,
    ),
    blueCashStatus = CheckAvailabilityResponseCodeModel(
        code = this.blueCashStatus.code,
        description = this.blueCashStatus.description,
    ),
)

/**
 * Builds one FeeRecord per DTO record, in the same order. Every money field goes through toAmount,
 * and service ids go through the exhaustive toServiceIdModel.
 */
fun FinalFeeDTO.toFinalFee(): FinalFeeModel {
    val listRecords = mutableListOf<FeeRecord>()
    for (item in records) {
        listRecords.add(
            FeeRecord(
                accountNo = item.accountNo,
                serviceId = item.serviceId.toServiceIdModel(),
                channelId = item.channelId,
                operationAmount = item.operationAmount.toAmount(),
                fee = FeeModel(
                    operationAmount = item.fee.value,
                    amount = item.fee.amount.toAmount()
                ),
                calculationRate = CalculationRateModel(
                    operationAmount = item.calculationRate.value,
                    value = item.calculationRate.description,
                    description = item.calculationRate.date,
                ),
                calculationRateToLocal = CalculationRateModel(
                    operationAmount = item.calculationRateToLocal.value,
                    value = item.calculationRateToLocal.description,
                    description = item.calculationRateToLocal.date,
                ),
                totalAmount = item.totalAmount.toAmount()
            )
        )
    }
    return FinalFeeModel(
        correlationId = this.correlationId,
        records = listRecords
    )
}

/**
 * The owner is optional and stays null when absent. A null branch.external flag is read as false.
 */
fun InternalBankAccountOwnerDTO.toInternalAccount(): InternalBankAccountOwnerModel =
    InternalBankAccountOwnerModel(
        number = this.number,
        owner = this.owner?.let {
            OwnerInternalAccount(it.customerName, it.street, it.city)
        },
        branch = BranchInternalAccountModel(
            id = this.branch.id,
            name = this.branch.name,
            external = this.branch.external ?: false
        ),
        currency = this.currency,
        currencyCode = this.currencyCode
    )

/**
 * The arguments are positional and must follow CountryInfoModel's constructor order. bbanLenght is
 * the DTO property's own name.
 */
fun CountryInfoDTO.toCountryInfo() = CountryInfoModel(
    code,
    name,
    currency,
    bbanLenght,
    sepa,
    nrb,
    fxPay,
    isAlphanumeric,
    enName,
    addressRequired
)

/**
 * Builds the domestic transfer request. It resolves the debit account, then the credit side from
 * the entered destination, favourite payee or recent transfer, then the optional standing-order
 * and product blocks, and finally calls buildTransferRequest.
 */
fun ConfirmRequest.createTransferRequest(
    localDataSource: PolandTransferReader,
    timeManager: TimeManager,
    securityLevel: Int = 2048,
): CreateDomesticAcceptedTransactionRequest {
    // The match uses the same full-number rule as createDebitTransferRequest. With no match, the
    // debit sequence number and type are sent as null.
    val account = localDataSource.getSendMoneyAccounts(SendMoneyOperativeAccountModelType.DEBIT_TRANSFER)
        ?.firstOrNull { it.number == (originAccount.countryCode + originAccount.checkDigits + originAccount.codBban) }

    // Each lookup only happens when its selection exists; otherwise payee or recentTransfer stays
    // null.
    val payee = favouriteSelected?.let { localDataSource.findPayee(it.id) }
    val recentTransfer = garvaRenModel?.let { localDataSource.findRecentTransfer(it.id) }

    // The sequence number prefers the favourite's id parsed as an Int (it must be numeric), then
    // the recent transfer's number for trusted transfers only, then 0. For example, with no
    // favourite, a trusted transfer and a recent sequence of 3, the result is 3; the same case
    // untrusted gives 0. The account type follows the same chain and falls back to 90.
    val creditAccount = CreditAccountDataDTO(
        accountNo = destinationAccount.countryCode + destinationAccount.checkDigits + destinationAccount.codBban,
        accountSequenceNumber = this.favouriteSelected?.id?.toInt()
            ?: (if (isTrustedTransfer) recentTransfer?.creditAccountData?.accountSequenceNumber else null)
            ?: 0,
        accountType = payee?.account?.accountType?.code?.toInt()
            ?: (if (isTrustedTransfer) recentTransfer?.creditAccountData?.accountType else null)
            ?: 90,
        accountName = destinationHolder
    )

    // One-off transfers send neither a standing-order block nor a product block, because both stay
    // null unless isRegularTransfer is true.
    val standingOrder = if (this.isRegularTransfer) this.standingOrderData(timeManager) else null
    val product = if (this.isRegularTransfer) this.productData() else null

    // securityLevel defaults to 2048 and becomes the signing level in SignDataDTO.
    return buildTransferRequest(
        accountDetails = account?.accountDetails,
        securityLevel = securityLevel,
        transactionSideType = this.transactionSideType,
        creditAccountData = creditAccount,
        standingOrderDataDTO = standingOrder,
        productDataDTO = product,
        timeManager = timeManager
    )
}

/**
 * A local variable is not in scope inside its own initializer, so the bare originAccount and
 * destinationAccount inside these lambdas refer to the receiver's properties. From the
 * reassignment onward, bare destinationAccount means the matched local account, and this. is
 * needed to reach the entered one.
 */
fun ConfirmRequest.createSwitchesRequest(
    localDataSource: PolandTransferReader,
    timeManager: TimeManager
): CreateDomesticAcceptedTransactionRequest {
    val originAccount = localDataSource.getSendMoneyAccounts(
        SendMoneyOperativeAccountModelType.DEBIT_SWITCHES
    )
        ?.firstOrNull { it.number == (originAccount.countryCode + originAccount.checkDigits + originAccount.codBban) }
    // First looks for the destination among CREDIT_CARD credit accounts.
    var destinationAccount = localDataSource.getSendMoneyForCredit(PolandAccountModelType.CREDIT_CARD)
        ?.firstOrNull {
            it.number == (destinationAccount.countryCode + destinationAccount.checkDigits +
                    destinationAccount.codBban)
        }
    // A match among the DEBIT_SWITCHES accounts replaces the credit-card match. The credit-card
    // result is kept only when this second lookup finds nothing.
    val cccty = localDataSource.getSendMoneyAccounts(
        SendMoneyOperativeAccountModelType.DEBIT_SWITCHES
    )?.firstOrNull {
        it.number == (this.destinationAccount.countryCode + this.destinationAccount.checkDigits +
                this.destinationAccount.codBban)
    }
    destinationAccount = cccty ?: destinationAccount

    // The account number is always the one the user entered. The sequence number and account type
    // come from whichever local account matched, and are null if neither list matched.
    val creditAccount = CreditAccountDataDTO(
        accountNo = this.destinationAccount.countryCode + this.destinationAccount.checkDigits +
                this.destinationAccount.codBban,
        accountSequenceNumber = destinationAccount?.accountDetails?.sequenceNumber,
        accountType = destinationAccount?.accountDetails?.accountType,
        accountName = this.destinationHolder
    )
    val standingOrder = if (this.isRegularTransfer) this.standingOrderData(timeManager) else null
    val product = if (this.isRegularTransfer) this.productData() else null
    // Switches always sign at level 1. No side type is passed, so the side code is always null.
    return buildTransferRequest(
        accountDetails = originAccount?.accountDetails,
        securityLevel = 1,
        creditAccountData = creditAccount,
        standingOrderDataDTO = standingOrder,
        productDataDTO = product,
        timeManager = timeManager
    )
}

/**
 * Both dates use DDMMYYYY, and an empty expiration string is sent as null instead of "". For
 * example, a first execution on the 15th with TRIMONTHLY gives daily 15, periodicity "M" and
 * periodicityDays 3. The first constructor argument is always null.
 */
private fun ConfirmRequest.standingOrderData(timeManager: TimeManager): StandingOrderDataDTO {
    val initDate = this.firstExecutionDay?.time
    val expDate = this.expirationDay?.time
    val firstExecutionDay = timeManager.fromDateToString(initDate, TimeManager.TimeFormat.DDMMYYYY)
    val expirationDay = timeManager.fromDateToString(expDate, TimeManager.TimeFormat.DDMMYYYY)
    val expirationDayToApi = if (expirationDay.isEmpty()) null else expirationDay
    val daily = this.firstExecutionDay?.getDayOfMonth()
    val periodicity = this.periodicity?.periodicityCode()
    val periodicityDays = this.periodicity?.periodicityToDays()

    return StandingOrderDataDTO(
        null,
        firstExecutionDay,
        expirationDayToApi,
        periodicity,
        daily,
        periodicityDays
    )
}

/**
 * Ignores the receiver and always returns the same provider value.
 */
private fun ConfirmRequest.productData(): ProductDataDTO {
    return ProductDataDTO(provider = "s")
}

/**
 * A regular transfer that is not trusted always gets "ONEAPP_MOBILE_TRANSACTION". Any other case
 * looks up the given type's code in TypeTransactionDTO and returns "" when the type is null or
 * unknown.
 */
private fun transactionTypeCode(isRegularTransfer: Boolean, isNotTrustedTransfer: Boolean, transactionType: SpecialPricesTransactionType?): String {
    return if (isRegularTransfer && isNotTrustedTransfer) {
        "ONEAPP_MOBILE_TRANSACTION"
    } else {
        TypeTransactionDTO.fromCode(transactionType?.code)?.code ?: ""
    }
}

/**
 * NATIONAL_TRANSFER always qualifies. INTERNATIONAL_SEPA_TRANSFER qualifies only when currencyCode
 * equals CurrencyType.ZLOTY's name exactly, with a case-sensitive comparison.
 */
fun TransferSepaTypeModel.isSepaTransfer(currencyCode: String): Boolean =
    (this == TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER && currencyCode == CurrencyType.ZLOTY.getName())
            || this == TransferSepaTypeModel.NATIONAL_TRANSFER

/**
 * Only the currency codes are compared; other CurrencyModel fields are ignored.
 */
private fun differentCurrencies(originCurrencyModel: CurrencyModel, recipientCurrencyModel: CurrencyModel): Boolean =
    originCurrencyModel.code != recipientCurrencyModel.code

/**
 * The when covers both enum values and null, so no else branch is needed and a null side type
 * gives a null code.
 */
private fun sideCode(transactionSideType: TransactionSideTypeModel?): String? {
    return when (transactionSideType) {
        TransactionSideTypeModel.SOURCE -> "TRN_SRC_SIDE"
        TransactionSideTypeModel.DESTINATION -> "TRN_DST_SIDE"
        null -> null
    }
}

/**
 * Builds the non-SEPA debit request. It differs from buildTransferRequest in the credit account
 * data, the fixed signing level, swift data built from the fee product, and no standing-order or
 * product blocks.
 */
private fun ConfirmNoSepaRequest.buildDebitRequest(
    accountDetails: AccountDetailsDTO?,
    accountType: Int,
    timeManager: TimeManager
): CreateDomesticAcceptedTransactionRequest {
    val paymentAmountValue = originPaymentAmount.value
    // For example, 100 PLN to 23 EUR gives a debit amount of 100 PLN. 100 PLN to 100 PLN takes the
    // destination value, 100, because the currencies match.
    val creditAmountValue = if (originPaymentAmount.currency.code == destinationPaymentAmount.currency.code) {
        destinationPaymentAmount.value
    } else {
        paymentAmountValue
    }

    // paymentAmount becomes debitAmountData: the origin currency with the value chosen above.
    val paymentAmount = AmountDataDTO(
        currency = originPaymentAmount.currency.code,
        amount = creditAmountValue
    )

    val creditAmount = AmountDataDTO(
        currency = destinationPaymentAmount.currency.code,
        amount = destinationPaymentAmount.value
    )

    // The debit number is rebuilt from the origin parts. The sequence number and type come from
    // the looked-up account details and are null when the account was not found.
    val debitAccount = DebitAccountDataDTO(
        originAccount.countryCode + originAccount.checkDigits + originAccount.codBban,
        null,
        accountDetails?.sequenceNumber,
        accountDetails?.accountType
    )
    // Unlike the ConfirmRequest path, the destination account string, its sequence number and the
    // bank code (the branch code, when bankData exists) come straight from the request.
    val creditAccount = CreditAccountDataDTO(
        accountNo = destinationAccount,
        accountSequenceNumber = destinationSequenceNumber,
        accountType = accountType,
        accountName = destinationHolder,
        bankCode = bankData?.branchCode
    )
    // The signing level is fixed at 2048 for this flow.
    val signData = SignDataDTO(2048, null)
    // An unknown or null transaction type gives null here, whereas transactionTypeCode returns "".
    val transactionCode = TypeTransactionDTO.fromCode(transactionType?.code)?.code
    // The special-prices code is sent as it is, without the TransferTypeDTO lookup that
    // buildTransferRequest applies.
    val transactionCurrency = specialPricesType.code
    val valueDate = this.valueDate?.let {
        timeManager.fromDateToString(it, TimeManager.TimeFormat.YYYYMMDD)
    }

    val sideCode = sideCode(this.transactionSideType)
    // The side code is sent only for cross-currency transfers. With equal currency codes it is
    // null, whatever side type was chosen.
    val transferType =
        if (differentCurrencies(this.originPaymentAmount.currency, this.destinationPaymentAmount.currency)) {
            sideCode
        } else {
            null
        }

    val participant = this.transferAdditionalAddress?.toParticipant()
    // Everything except the BIC comes from the chosen fee product. The product id string is parsed
    // as an Int and must be numeric. The fee value is sent as its BigDecimal string, and the
    // product code is always "REGULAR".
    val swiftData = SwiftDataDTO(
        recipientBic = this.bic,
        operationPriceType = this.feeProduct.costOptionType.value,
        paymentType = this.feeProduct.paymentType.toPaymentTypeDto().value,
        productCode = "REGULAR",
        feeId = this.feeProduct.feeId,
        feeAmount = this.feeProduct.feeTotalAmount.value.toString(),
        feeCurrency = this.feeProduct.feeTotalAmount.currency.code,
        productId = this.feeProduct.productIdType.toInt()
    )

    // Watch the crossed names: the local transferType is passed as sideCode, and
    // transactionCurrency is passed as transferType.
    return CreateDomesticAcceptedTransactionRequest(
        debitAccountData = debitAccount,
        creditAccountData = creditAccount,
        debitAmountData = paymentAmount,
        creditAmountData = creditAmount,
        participant = participant,
        title = this.otherConcept,
        transferType = transactionCurrency,
        transactionType = transactionCode,
        signDataDTO = signData,
        valueDate = valueDate,
        swiftData = swiftData,
        sideCode = transferType
    )
}

/**
 * Shared by createTransferRequest and createSwitchesRequest. The caller supplies the debit account
 * details, the signing level, an optional side type, the already built credit data and optional
 * standing-order and product blocks.
 */
private fun ConfirmRequest.buildTransferRequest(
    accountDetails: AccountDetailsDTO?,
    securityLevel: Int,
    transactionSideType: TransactionSideTypeModel? = null,
    creditAccountData: CreditAccountDataDTO?,
    standingOrderDataDTO: StandingOrderDataDTO? = null,
    productDataDTO: ProductDataDTO? = null,
    timeManager: TimeManager,
): CreateDomesticAcceptedTransactionRequest {
    // The same amount rule as buildDebitRequest: the debit value is the destination value when the
    // currency codes match, otherwise the origin value.
    val paymentAmountValue = originPaymentAmount.value
    val creditAmountValue = if (originPaymentAmount.currency.code == destinationPaymentAmount.currency.code) {
        destinationPaymentAmount.value
    } else {
        paymentAmountValue
    }

    // Only the recipient's name is filled in, and it is sent as interestBearingTypeDTO.
    val insuredAddressDto = CustomerAddressDataRequestDTO(
        customerName = destinationHolder
    )

    val paymentAmount = AmountDataDTO(
        currency = originPaymentAmount.currency.code,
        amount = creditAmountValue
    )

    val creditAmount = AmountDataDTO(
        currency = destinationPaymentAmount.currency.code,
        amount = destinationPaymentAmount.value
    )

    // The debit account number is rebuilt from the origin parts, with the sequence number and type
    // taken from the looked-up account details or null.
    val debitAccount = DebitAccountDataDTO(
        originAccount.countryCode + originAccount.checkDigits + originAccount.codBban,
        null,
        accountDetails?.sequenceNumber,
        accountDetails?.accountType
    )
    // The level is 2048 by default from createTransferRequest and 1 from createSwitchesRequest.
    val signData = SignDataDTO(securityLevel, null)
    // The trusted flag is negated here, so the fixed mobile code applies only to regular transfers
    // that are not trusted.
    val transactionCode = transactionTypeCode(this.isRegularTransfer, !this.isTrustedTransfer, this.transactionType)
    // Null when there is no special-prices type or its code is unknown to TransferTypeDTO.
    val transactionCurrency = TransferTypeDTO.fromCode(specialPricesType?.code)?.code
    val valueDate = this.valueDate?.let {
        timeManager.fromDateToString(it, TimeManager.TimeFormat.YYYYMMDD)
    }

    // As in the debit builder, the side code is kept only when the currency codes differ.
    val sideCode = sideCode(transactionSideType)
    val transferType =
        if (differentCurrencies(this.originPaymentAmount.currency, this.destinationPaymentAmount.currency)) {
            sideCode
        } else {
            null
        }

    val participant = this.transferAdditionalAddress?.toParticipant()

    return CreateDomesticAcceptedTransactionRequest(
        interestBearingTypeDTO = insuredAddressDto,
        debitAccountData = debitAccount,
        creditAccountData = creditAccountData,
        debitAmountData = paymentAmount,
        creditAmountData = creditAmount,
        participant = participant,
        title = this.otherConcept,
        transferType = transactionCurrency,
        transactionType = transactionCode,
        standingOrderDTO = standingOrderDataDTO,
        productDTO = productDataDTO,
        signDataDTO = signData,
        valueDate = valueDate,
        sideCode = transferType,
    )
}

/**
 * The five data entries are positional: debit amount as a string, debit currency, credit account
 * number, credit account name, then title. The language falls back to "pl" when there is no
 * current language or app language.
 */
fun CreateDomesticAcceptedTransactionRequest.toOapAuthorizationRequest(
    notificationSchemaId: Int,
    currentLanguage: Language?,
    oapGetChallengeDTO: OapGetChallengeDTO
): OapRequestAuthorizationIdDTO {
    val language = currentLanguage?.appLanguage?.language ?: "pl"
    val transactionData = listOf(
        debitAmountData.amount.toString(),
        debitAmountData.currency,
        creditAccountData.accountNo,
        creditAccountData.accountName,
        title
    )
    val challenge = oapGetChallengeDTO.challenge
    // The amount object carries the same debit amount and currency as the first two data entries.
    val amount = OAPNotifyDeviceAmountDTO(debitAmountData.amount, debitAmountData.currency)
    // The flag is only sent when the challenge does not require high security
    val highSecurityRequired = oapGetChallengeDTO.highSecurityRequired.takeUnless { it }
    // With highSecurityRequired true the field is sent as null; with false it is sent as false.
    return OapRequestAuthorizationIdDTO(
        notificationSchemaId = notificationSchemaId,
        language = language,
        data = transactionData,
        challenge = challenge,
        amount = amount,
        highSecurityRequired = highSecurityRequired
    )
}

/**
 * Copies the BIC, country code and bank name as they are.
 */
fun BankDetailsRequest.toBankDetailsPostRequest() = BankDetailsPostRequestDTO(
    bic = this.bic,
    countryCode = this.countryCode,
    bankName = this.bankName
)

/**
 * Builds the fee-product query for the non-SEPA flow, with the residency flag and customer status
 * supplied by the caller.
 */
fun PolandPreConfirmNoSepaRequest.toFeeProductListRequest(
    isResident: Boolean,
    customerStatus: String,
    timeManager: TimeManager
): FeeProductListRequestDTO {
    // The channel id is the same fixed value for every request.
    val channelId = 3
    // These locals shadow the receiver's properties and hold the same values.
    val branchId = branchId
    val originCurrency = originCurrency
    val paymentAmount = amount.toMoneyDto()
    // The country code is left out here: check digits plus codBban, with a null codBban treated as
    // "". For example, checkDigits "61" with a null codBban gives "61".
    val debitAccount = originAccount.checkDigits + (originAccount.codBban ?: "")
    val creditAccount = destinationAccount
    // trnDate is formatted as YYYYMMDD, and a missing date stays null.
    val valueDate = trnDate?.let { timeManager.fromDateToString(it, TimeManager.TimeFormat.YYYYMMDD) }
    return FeeProductListRequestDTO(
        channelId = channelId,
        isResident = isResident,
        customerStatus = customerStatus,
        branchId = branchId,
        originCurrency = originCurrency,
        paymentAmount = paymentAmount,
        debitAccount = debitAccount,
        creditAccount = creditAccount,
        valueDate = valueDate
    )
}
