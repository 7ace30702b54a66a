/*
 * Converts between the remote send-money and payee DTOs and the app's domain models, in both
 * directions. Incoming payees, accounts, exchange rates, transactions and split-payment owners
 * become display models, with missing values replaced by defaults such as "" or true. Outgoing
 * payee creation, deletion and trust-check requests are built from domain models.
 * toPayeesRemoteRequest picks toAccountDto or toSwiftAccountDto, and the SWIFT path calls
 * toSwiftDataDto. toExchangeRateListModel calls toExchangeRateModel, which calls toRateModel, and
 * toGarvaRenModel uses the TimeManager passed in by the caller.
 */
package app.standingorder

import app.common.kotlin.PairFactory
import app.poland.payee.PolandPayeeDetailModel
import app.poland.payee2.PolandPayeeExecuteRequest
import app.poland.payee2.PolandPayeeSwiftData
import app.sendmoney.model.BankDataModel
import app.sendmoney.model.BankDetailsModel
import app.sendmoney.models.BranchModel
import app.sendmoney.models.OwnerModel
import app.sendmoney.models.SplitPaymentInternalBankAccountOwnerModel
import app.sme.model.SmePayeeModel
import app.transfers2.PayeeTrustModel
import app.transfers2.PolandPayeeModel
import app.transfers2.RecentTransactionModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.payees.dto.Account
import com.calnono.one.pl.data.remote.payees.dto.BranchInfo
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeDto
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesRemoteRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.SignData
import com.calnono.one.pl.data.remote.payees.dto.SwiftData
import com.calnono.one.pl.data.remote.sendmoney.dto.AccountTransferType
import com.calnono.one.pl.data.remote.sendmoney.dto.CurrencyRateDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.ExchangeRateDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.ExchangeRateListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeIdDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeRecipientTypeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.RecentTransactionDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckRequestDto
import com.calnono.one.pl.data.remote.sendmoney.dto.TypeDTO
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.pelbedex.SmePayeeModelAccountType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.SendMoneyAccountModel
import transfer.PayeeModel
import transfer.model2.ExchangeRate
import transfer.model2.ExchangeRateModel
import transfer.model2.RateModel

/**
 * Strings shorter than four characters give an empty string. Otherwise a space goes after the
 * fourth character, so "12345678" becomes "1234 5678" and "1234" becomes "1234 " with a trailing
 * space.
 */
private fun String.formatFirstGroup(): String =
    if (length < 4) "" else "${take(4)} ${substring(4)}"

/**
 * Both checks must pass: the account type code must be 90 or 91, and the transfer type must be
 * INTERNAL, ELIXIR or SWIFT. Any other transfer type gives false even with a matching code.
 */
private fun PayeeAccountDTO.isDomesticTransfer(): Boolean {
    val validType = accountType.code.toInt() in listOf(90, 91)
    val validTransferType = transferType in listOf(
        AccountTransferType.INTERNAL,
        AccountTransferType.ELIXIR,
        AccountTransferType.SWIFT
    )
    return validType && validTransferType
}

/**
 * Always wraps exactly one payee in the removal list, identified by payeeId2, identifier and
 * stamp, with a fixed removal origin.
 */
fun PolandPayeeDetailModel.toDeletePayeeRequest() =
    DeletePayeeRequestDTO(
        removePayee = listOf(
            DeletePayeeDto(
                id = payeeId2,
                identifier = identifier,
                stamp = stamp
            )
        ),
        removeOrigin = "GLOBAL_REMOVE"
    )

/**
 * When swiftData or its country code is null, the country code falls back to the first two
 * characters of the account number, so "PL61..." gives "PL". substring throws if the number is
 * shorter than two characters. Every bank detail is null when swiftData is null, and a non-numeric
 * swift or branch id gives a null bank code through toIntOrNull.
 */
fun PayeeDTO.toPayeeModel() = PolandPayeeDetailModel(
    alias = alias,
    beneficiaryName = account.payeeName,
    accountNumber = account.accountNumber,
    payeeId = payeeId.id,
    beneficiaryAddress = AmountModel(),
    countryCode = account.swiftData?.countryCode
        ?: account.accountNumber.substring(0, 2),
    bankIdentifierType = when (payeeRecipientType) {
        // A foreign payee is IBAN-identified only for INTERNAL transfers and BIC/SWIFT otherwise.
        // Domestic payees are always IBAN, and any other recipient type falls to BIC/SWIFT.
        PayeeRecipientTypeDTO.FOREIGN_BENEFICIARY ->
            if (account.transferType == AccountTransferType.INTERNAL) {
                BankIdentifierModelType.IBAN
            } else {
                BankIdentifierModelType.BIC_SWIFT
            }
        PayeeRecipientTypeDTO.DOMESTIC_BENEFICIARY ->
            BankIdentifierModelType.IBAN
        else -> BankIdentifierModelType.BIC_SWIFT
    },
    bankDetailsModel = BankDetailsModel(
        iban = account.swiftData?.bic,
        bankData = BankDataModel(
            bankCode = account.swiftData?.id?.toIntOrNull(),
            bankName = account.swiftData?.branchInfo?.branchCode,
            town = account.swiftData?.country,
            postCode = account.swiftData?.countryCode,
            address = account.swiftData?.town,
            cityName = account.swiftData?.address,
            bankBranch = account.swiftData?.bankName,
        )
    ),
    swiftEnabled = isTrusted,
    isInternal = account.transferType == AccountTransferType.INTERNAL,
    isDomestic = account.isDomesticTransfer(),
    isNational = account.transferType == AccountTransferType.INTERNAL,
    bankCode = account.branchInfo?.branchCode?.toIntOrNull(),
    title = account.transactionTitle ?: "",
    nip = account.nip,
    address = account.address,
    currency = CurrencyModel.of(account.currencyCode, ""),
    stamp = stamp,
)

/**
 * The user-defined name wins unless it is empty. In that case the standard description is used.
 * cccNumber and ibanNumber are both formatted from id, not from number.
 */
fun SendMoneyAccountDTO.toAccountModel(ownerName: String? = null) = SendMoneyAccountModel(
    id = id,
    description = name.userDefined.ifEmpty {
        name.description
    },
    isRepeat = defaultForPayments,
    iban = IbanModel.createFromString(number),
    spentValue = AmountModel(
        value = availableFunds.value,
        currency = CurrencyModel.of(availableFunds.currencyCode, "")
    ),
    ownerName = ownerName,
    cccNumber = id.formatFirstGroup(),
    ibanNumber = id.formatFirstGroup(),
    accountType = type.toPolandAccountType(),
    currencyCode = currencyCode,
    // Flag at position 71 of the debit mask; stays true when it cannot be read
    isForeignAccount = try {
        // Only the character '1' at that position counts as foreign. Any other character gives
        // false.
        transactionMask.debit[71].toString() == "1"
    } catch (ex: Throwable) {
        true
    }
)

/**
 * Each DTO in the list is mapped one to one, so an empty list stays empty.
 */
fun ExchangeRateListDTO.toExchangeRateListModel() =
    ExchangeRate(
        belriVex = belriVex.map {
            it.toExchangeRateModel()
        }
    )

/**
 * Field names change on the way through: currency becomes exRate and currencySymbol becomes
 * exRateCurrency. Both the money rate and the foreign-currency rate go through toRateModel.
 */
fun ExchangeRateDTO.toExchangeRateModel() =
    ExchangeRateModel(
        exRate = currency,
        exRateCurrency = currencySymbol,
        unit = currencyUnit,
        moneyRate = moneyRate.toRateModel(),
        currRate = foreignCurrencyRate.toRateModel(),
        mrRate = midRate,
        decPlaces = decPlaces
    )

fun CurrencyRateDTO.toRateModel() =
    RateModel(
        buyRate = buyRate,
        sellRate = sellRate
    )

/**
 * Uses the same identifier-type rules and country-code fallback as toPayeeModel. Here, though, the
 * title stays null when it is absent instead of becoming "". beneficiaryName and payeeName both
 * come from the account's payee name.
 */
fun PayeeDTO.toPolandPayeeModel() = PolandPayeeModel(
    id = payeeId.id,
    beneficiaryName = account.payeeName,
    alias = alias,
    bankIdentifierType = when (payeeRecipientType) {
        PayeeRecipientTypeDTO.FOREIGN_BENEFICIARY ->
            if (account.transferType == AccountTransferType.INTERNAL) {
                BankIdentifierModelType.IBAN
            } else {
                BankIdentifierModelType.BIC_SWIFT
            }
        PayeeRecipientTypeDTO.DOMESTIC_BENEFICIARY ->
            BankIdentifierModelType.IBAN
        else -> BankIdentifierModelType.BIC_SWIFT
    },
    accountNumber = account.accountNumber,
    payeeName = account.payeeName,
    currency = CurrencyModel.of(account.currencyCode, ""),
    isTrusted = isTrusted,
    isInternal = account.transferType == AccountTransferType.INTERNAL,
    title = account.transactionTitle,
    address = account.address,
    countryCode = account.swiftData?.countryCode
        ?: account.accountNumber.substring(0, 2),
)

/**
 * The when has no else branch and sits in an expression body, so it must stay exhaustive. A new
 * TypeDTO value stops compilation until it is mapped here.
 */
fun TypeDTO.toPolandAccountType() =
    when (this) {
        TypeDTO.AVISTA -> PolandAccountModelType.AVISTA
        TypeDTO.CREDIT_CARD -> PolandAccountModelType.CREDIT_CARD
        TypeDTO.DEPOSIT -> PolandAccountModelType.DEPOSIT
        TypeDTO.EFX -> PolandAccountModelType.EFX
        TypeDTO.INVESTMENT -> PolandAccountModelType.INVESTMENT
        TypeDTO.LOAN -> PolandAccountModelType.LOAN
        TypeDTO.OTHER -> PolandAccountModelType.OTHER
        TypeDTO.PERSONAL -> PolandAccountModelType.PERSONAL
        TypeDTO.SAVINGS -> PolandAccountModelType.SAVINGS
        TypeDTO.SLINK -> PolandAccountModelType.SLINK
        TypeDTO.VAT -> PolandAccountModelType.VAT
    }

fun RecentTransactionDTO.toRecentTransactionModel() = RecentTransactionModel(
    accountNo = accountNo,
    accountName = accountName,
    amount = amount,
    currency = currency,
    postingDate = postingDate,
    trustedExpired = trustedExpired
)

/**
 * The payee id type is always "ACCOUNT", paired with the model id and account number.
 */
fun PayeeTrustModel.toTrustCheckRequest() =
    TrustCheckRequestDto(PayeeIdDTO("ACCOUNT", id), accountNumber)

/**
 * Domestic payee account: accountType is 91 for a trusted payee and 90 otherwise. transferType is
 * INTERNAL or ELIXIR, a null address becomes "", and no SWIFT data is sent.
 */
fun PolandPayeeExecuteRequest.toAccountDto() =
    Account(
        branchInfo = branchCode.toString(),
        currency = countryInfoModel?.code,
        ibanCccNumber = ibanOrCCC,
        recipient = holder,
        accountType = if (isPayeeTrusted) 91 else 90,
        transferType = if (isInternal) "INTERNAL" else "ELIXIR",
        address = payeeAddress ?: "",
        nip = payeeNip,
        payeeName = payeeTitle,
        swiftData = null
    )

/**
 * SWIFT payee account: accountType is always 90 whatever the trust status. No branch info is sent,
 * and the SWIFT block comes from the request's swiftData.
 */
fun PolandPayeeExecuteRequest.toSwiftAccountDto() = Account(
    recipient = holder,
    currency = countryInfoModel?.code,
    accountType = 90,
    transferType = "SWIFT",
    branchInfo = null,
    address = payeeAddress ?: "",
    ibanCccNumber = ibanOrCCC,
    payeeName = payeeTitle,
    nip = payeeNip,
    swiftData = swiftData.toSwiftDataDto()
)

/**
 * isTransferDomestic alone decides between the domestic and the SWIFT account shape. The sign data
 * constants are the same for both.
 */
fun PolandPayeeExecuteRequest.toPayeesRemoteRequest() =
    PayeesRemoteRequestDTO(
        alias = alias,
        account = if (isTransferDomestic) toAccountDto() else toSwiftAccountDto(),
        signData = SignData(2048, null)
    )

/**
 * The id joins key.id and key.date, so id "17" and date "0305" give "170305". paymentDate is null
 * when postingDate is null, and otherwise it is parsed in YYYYMMDD form. The status is always
 * REALIZED.
 */
fun TransactionsDTO.toGarvaRenModel(
    timeManager: TimeManager
) = GarvaRenModel(
    id = key.id.plus(key.date),
    accountName = creditAccountData.accountName,
    iban = IbanModel.createFromString(creditAccountData.accountNo),
    paymentDate = postingDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) },
    title = title,
    status = GarvaRenModel.PaymentType.REALIZED,
    amount = AmountModel(
        value = creditAmountData.amount,
        currency = CurrencyModel.of(creditAmountData.currency, "")
    ),
    sepaType = when (transferType) {
        // Only SWIFT maps to a non-SEPA international transfer. Every other type yields null from
        // the when, and the elvis turns that into NATIONAL_TRANSFER. isDomesticTransfer below
        // accepts only account type 91, unlike the extension above, which accepts 90 as well.
        AccountTransferType.SWIFT -> TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER
        else -> null
    } ?: TransferSepaTypeModel.NATIONAL_TRANSFER,
    isDomesticTransfer = creditAccountData.accountType == 91,
)

/**
 * A null owner stays null. A null branch external flag defaults to true. The model's amount takes
 * the DTO's currency field, currency takes currencyCode, and vat comes from isVat.
 */
fun InternalBankAccountOwnerDTO.toInternalBankAccountModel() =
    SplitPaymentInternalBankAccountOwnerModel(
        number = number,
        owner = owner?.let {
            OwnerModel(
                customerName = it.customerName,
                street = it.street,
                city = it.city
            )
        },
        branch = BranchModel(
            id = branch.id,
            name = branch.name,
            external = branch.external ?: true
        ),
        amount = currency,
        currency = currencyCode,
        hasVat = hasVat,
        vat = isVat
    )

/**
 * The currency is always EUR. The beneficiary address is filled from the transaction title, or ""
 * when that is absent. ELIXIR maps to ELIXIR, and every other transfer type, including INTERNAL
 * and SWIFT, maps to OTHER.
 */
fun PayeeDTO.toSmePayeeModel() =
    SmePayeeModel(
        id = payeeId.id,
        beneficiaryName = account.payeeName,
        accountNumber = account.accountNumber,
        beneficiaryAddress = account.transactionTitle ?: "",
        alias = alias,
        currency = CurrencyModel.of("EUR", ""),
        accountType = when (account.transferType) {
            AccountTransferType.ELIXIR -> SmePayeeModelAccountType.ELIXIR
            else -> SmePayeeModelAccountType.OTHER
        },
        accountTypeCode = account.accountType.code
    )

/**
 * Same field choices as toSmePayeeModel, but here the identifier type is BIC/SWIFT only for SWIFT
 * transfers and IBAN otherwise.
 */
fun PayeeDTO.toIbanPayeeModel() =
    PayeeModel(
        id = payeeId.id,
        beneficiaryName = account.payeeName,
        accountNumber = account.accountNumber,
        beneficiaryAddress = account.transactionTitle ?: "",
        alias = alias,
        currency = CurrencyModel.of("EUR", ""),
        bankIdentifierType = when (account.transferType) {
            AccountTransferType.SWIFT -> BankIdentifierModelType.BIC_SWIFT
            else -> BankIdentifierModelType.IBAN
        },
        accountTypeCode = account.accountType.code
    )

/**
 * A null branchInfo still produces a BranchInfo, with empty code and name. A null address becomes
 * "", and the account type is always "SHA".
 */
fun PolandPayeeSwiftData.toSwiftDataDto() =
    SwiftData(
        bankId = branchId,
        bic = bic,
        branch = BranchInfo(
            branchCode = branchInfo?.branchCode ?: "",
            branchName = branchInfo?.branchName ?: "",
        ),
        bankName = bankName,
        town = town,
        country = country,
        countryCode = countryCode,
        address = address ?: "",
        accountType = "SHA"
    )

/**
 * The pair key joins id and contract type with no separator, so id "5" and type "ACCOUNT" give
 * "5ACCOUNT". PayeeIdDTO takes the contract type first and the id second.
 */
fun PayeeDTO.toPayeeTrustPair() = PairFactory.create(
    "${payeeId.id}${payeeId.contractType}",
    TrustCheckRequestDto(PayeeIdDTO(payeeId.contractType, payeeId.id), account.accountNumber)
)

/**
 * The key uses the same key.id and key.date that toGarvaRenModel joins into its id. The account
 * sequence number, turned into a string, serves as the payee id under the fixed "ACCOUNT" type.
 */
fun TransactionsDTO.toTransactionTrustPair() = PairFactory.create(
    "${key.id}${key.date}",
    TrustCheckRequestDto(
        PayeeIdDTO(
            "ACCOUNT", creditAccountData.accountSequenceNumber.toString()
        ),
        creditAccountData.accountNo
    )
)
