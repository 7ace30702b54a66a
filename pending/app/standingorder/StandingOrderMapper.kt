/*
 * Converts standing-order data between the backend transfer DTOs and the app's models, in both
 * directions. The builders turn edit or detail models into a
 * CreateDomesticAcceptedTransactionRequest, with the amount, both accounts, the schedule, the sign
 * data and the transfer type. The readers turn StandingOrdersTransferDTO records into periodic
 * items or details, and TransactionsDTO records into scheduled ones. Both readers classify
 * internal transfers through ownTransactionTypes and share the two private periodicity mappers at
 * the end.
 */
package app.standingorder

import app.common.view.getDayOfMonth
import app.mapping.amount.toCurrencyModel
import app.standingorder2.PeriodicityOption
import app.standingorder2.StandingOrderAccountData
import app.standingorder2.StandingOrderItemModel
import app.standingorder2.StandingOrderPeriodicity
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.ProductDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.common.dto.StandingOrderDataDTO
import com.calnono.one.pl.data.remote.common.dto.TypeTransactionDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.AccountDetailsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrderPeriodDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersTransferDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionTypeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.model.standingorderv2.StandingOrderPeriod
import currency.CurrencyTypeMapper
import domain.standingorder.model.EditStandingOrderSwitchesConfirmRequestModel
import domain.standingorder.model.EditStandingOrderTransactionConfirmRequestModel
import java.math.BigDecimal
import standingorder.StandingOrderDetailModel

/**
 * Transaction types that mark a standing order as an internal transfer. Every reader below checks
 * membership here to set isInternalTransfer.
 */
private val ownTransactionTypes = listOf(
    TransactionTypeDTO.OWN_TRANSACTION,
    TransactionTypeDTO.ONEAPP_OWN_TRANSACTION
)

/**
 * Builds the request from an existing detail model. Debit and credit amounts are the same amount
 * and currency. The debit account takes its sequence and type from sendMoneyAccountDTO, while the
 * credit account has neither. When periodicityType is null, periodicityType and frequency are sent
 * as null. The switches flag picks the sign value, forces transferType to INTERNAL, and makes the
 * transaction code fall back to OWN_TRANSACTION. Otherwise the code is DEFAULT_TRANSACTION's code,
 * and the transfer type is INTERNAL only when isInternal is set, else ELIXIR.
 */
fun buildDomesticRequestFromDetail(
    standingOrderDetailModel: StandingOrderDetailModel,
    sendMoneyAccountDTO: SendMoneyAccountDTO,
    timeManager: TimeManager,
    standingOrderNumber: String,
    isInternal: Boolean,
    isSwitches: Boolean
) = CreateDomesticAcceptedTransactionRequest(
    debitAmountData = AmountDataDTO(
        standingOrderDetailModel.amount.currency.code,
        standingOrderDetailModel.amount.value
    ),
    creditAmountData = AmountDataDTO(
        standingOrderDetailModel.amount.currency.code,
        standingOrderDetailModel.amount.value
    ),
    debitAccountData = DebitAccountDataDTO(
        accountNumber = standingOrderDetailModel.debtorAccount.noFormattedIban,
        holder = null,
        sequenceNumber = sendMoneyAccountDTO.accountDetails.sequenceNumber,
        accountType = sendMoneyAccountDTO.accountDetails.accountType
    ),
    creditAccountData = CreditAccountDataDTO(
        accountNumber = standingOrderDetailModel.creditorAccount.noFormattedIban,
        sequenceNumber = null,
        accountType = null,
        holder = ""
    ),
    standingOrderData = StandingOrderDataDTO(
        number = standingOrderNumber,
        startDate = timeManager.fromDateToString(
            standingOrderDetailModel.startDate,
            TimeManager.TimeFormat.DDMMYYYY
        ),
        periodicityType = standingOrderDetailModel.periodicityType?.periodicityCode(),
        dayOfMonth = standingOrderDetailModel.startDate?.day,
        endDate = timeManager.fromDateToString(standingOrderDetailModel.endDate, TimeManager.TimeFormat.DDMMYYYY),
        frequency = standingOrderDetailModel.periodicityType?.periodicityToDays()
    ),
    productData = ProductDataDTO("r"),
    signData = SignDataDTO(if (isSwitches) 0x1 else 0x800),
    description = standingOrderDetailModel.beneficiaryName,
    transferType = if (isInternal || isSwitches) "INTERNAL" else "ELIXIR",
    transactionTypeCode = (if (isSwitches) null else TypeTransactionDTO.DEFAULT_TRANSACTION.code)
        ?: TypeTransactionDTO.OWN_TRANSACTION.code
)

/**
 * Builds an internal transfer request for an edited switches order. Each account number is
 * countryCode + checkDigits + codBban, with a null codBban treated as empty: countryCode "PL",
 * checkDigits "12" and codBban null give "PL12". A null debitAccount or creditAccount leaves that
 * side's sequence number and account type null. This request has no end date, and the caller
 * supplies the transaction code through type.
 */
fun EditStandingOrderSwitchesConfirmRequestModel.buildInternalTransferRequest(
    timeManager: TimeManager,
    debitAccount: AccountDetailsDTO?,
    creditAccount: AccountDetailsDTO?,
    type: String
) = CreateDomesticAcceptedTransactionRequest(
    customerAddressData = CustomerAddressDataRequestDTO(debitDataModel.holder),
    debitAmountData = AmountDataDTO(
        currency = amountModel.currency.code,
        amount = amountModel.value
    ),
    creditAmountData = AmountDataDTO(
        currency = amountModel.currency.code,
        amount = amountModel.value
    ),
    debitAccountData = DebitAccountDataDTO(
        accountNumber = debitDataModel.iban.countryCode +
                debitDataModel.iban.checkDigits +
                (debitDataModel.iban.codBban ?: ""),
        holder = debitDataModel.holder,
        sequenceNumber = debitAccount?.sequenceNumber,
        accountType = debitAccount?.accountType
    ),
    creditAccountData = CreditAccountDataDTO(
        accountNumber = creditDataModel.iban.countryCode +
                creditDataModel.iban.checkDigits +
                (creditDataModel.iban.codBban ?: ""),
        sequenceNumber = creditAccount?.sequenceNumber,
        accountType = creditAccount?.accountType,
        holder = creditDataModel.holder,
    ),
    description = description,
    transferType = "INTERNAL",
    standingOrderData = StandingOrderDataDTO(
        number = id,
        startDate = timeManager.fromDateToString(startDate.time, TimeManager.TimeFormat.DDMMYYYY),
        endDate = null,
        periodicityType = periodicityType.periodicityCode(),
        dayOfMonth = getDayOfMonth(startDate),
        frequency = periodicityType.periodicityToDays()
    ),
    signData = SignDataDTO(1),
    productData = ProductDataDTO("m"),
    transactionTypeCode = type
)

/**
 * Builds the request for an edited transfer to a payee. If debitAccountDTO is missing, the debit
 * side uses fixed fallbacks of 1 and -101. The credit sequence number is the payee id parsed as an
 * Int, so "42" gives 42, while a missing or non-numeric id gives 0. The receipt value is used both
 * as the address name and as the credit holder. The transaction code and sign value are fixed
 * here; only transferType comes from the caller.
 */
fun EditStandingOrderTransactionConfirmRequestModel.buildFavouriteTransferRequest(
    timeManager: TimeManager,
    debitAccountDTO: AccountDetailsDTO?,
    favourite: PayeeDTO?,
    transferType: String
) = CreateDomesticAcceptedTransactionRequest(
    customerAddressData = CustomerAddressDataRequestDTO(
        name = receipt
    ),
    debitAmountData = AmountDataDTO(
        currency = amountModel.currency.code,
        amount = amountModel.value
    ),
    creditAmountData = AmountDataDTO(
        currency = amountModel.currency.code,
        amount = amountModel.value
    ),
    debitAccountData = DebitAccountDataDTO(
        accountNumber = debitAccount.countryCode +
                debitAccount.checkDigits +
                (debitAccount.codBban ?: ""),
        holder = null,
        sequenceNumber = debitAccountDTO?.sequenceNumber ?: 1,
        accountType = debitAccountDTO?.accountType ?: -101
    ),
    creditAccountData = CreditAccountDataDTO(
        accountNumber = creditAccount.countryCode +
                creditAccount.checkDigits +
                (creditAccount.codBban ?: ""),
        sequenceNumber = favourite?.payeeId?.id?.toIntOrNull() ?: 0,
        // trusted payees use a different account type
        accountType = if (favourite?.isTrusted == true) 91 else 90,
        holder = receipt
    ),
    description = description,
    transferType = transferType,
    standingOrderData = StandingOrderDataDTO(
        number = id,
        startDate = timeManager.fromDateToString(
            startDate.time,
            TimeManager.TimeFormat.DDMMYYYY
        ),
        endDate = endDate?.let {
            // The end date is formatted only when present, so an open-ended order sends a null
            // endDate.
            timeManager.fromDateToString(
                it.time,
                TimeManager.TimeFormat.DDMMYYYY
            )
        },
        periodicityType = periodicityType.periodicityCode(),
        dayOfMonth = getDayOfMonth(startDate),
        frequency = periodicityType.periodicityToDays()
    ),
    signData = SignDataDTO(0x800),
    productData = ProductDataDTO("m"),
    transactionTypeCode = "ONEAPP_MOBILE_TRANSACTION",
)

/**
 * Maps a periodic order record into a list item. The amount always uses defaultCurrency, whatever
 * the record holds. The execution date shown is the next operation date, and every date in this
 * record is parsed as DDMMYYYY.
 */
fun StandingOrdersTransferDTO.toStandingOrderTransfer(
    timeManager: TimeManager,
    defaultCurrency: CurrencyModel
) = StandingOrderItemModel(
    id = standingOrderNumber,
    accountNo = debitAccountNumber,
    debtorAccount = StandingOrderAccountData(
        name = debitAddress,
        iban = IbanModel.createFromString(debitAccountNumber)
    ),
    creditorAccount = StandingOrderAccountData(
        name = creditAddress,
        iban = IbanModel.createFromString(creditAccountNumber)
    ),
    amount = AmountModel(BigDecimal(amount), defaultCurrency),
    title = longOperationTitle,
    // trnType is 1-based
    isInternalTransfer = TransactionTypeDTO.entries.getOrNull(trnType - 1)?.let {
        // Any trnType below 1 or past the last entry gives null from getOrNull, so the order is
        // classed as external (false).
        ownTransactionTypes.contains(it)
    } ?: false,
    periodicityData = StandingOrderPeriodicity.Regular(
        periodicity = toPeriodicityModel(this, standingOrderPeriod),
        executionDate = timeManager.parseDate(
            nextOperationDate,
            TimeManager.TimeFormat.DDMMYYYY
        ),
        endDate = timeManager.parseDate(closingDate, TimeManager.TimeFormat.DDMMYYYY),
        lastExecutionDate = timeManager.parseDate(lastOperationDate, TimeManager.TimeFormat.DDMMYYYY)
    )
)

/**
 * Maps a periodic order record into a detail model of type PERIODIC. Unlike the list mappers, the
 * periodicity here is reduced to a PeriodicityType, so an unmatched unit becomes OTHER. The start
 * date comes from firstExecutionDate, and the next execution date comes from nextOperationDate.
 */
fun StandingOrdersTransferDTO.toStandingOrderDetail(
    accountAlias: String,
    timeManager: TimeManager,
    defaultCurrency: CurrencyModel
) = StandingOrderDetailModel(
    id = debitAccountNumber,
    accountDataInitial = accountAlias,
    creditorAccount = IbanModel.createFromString(creditAccountNumber),
    beneficiaryName = creditAddress,
    debtorAccount = IbanModel.createFromString(debitAccountNumber),
    amount = AmountModel(BigDecimal(amount), defaultCurrency),
    description = longOperationTitle,
    startDate = timeManager.parseDate(
        firstExecutionDate,
        TimeManager.TimeFormat.DDMMYYYY
    ),
    endDate = timeManager.parseDate(closingDate, TimeManager.TimeFormat.DDMMYYYY),
    nextExecutionDate = timeManager.parseDate(
        nextOperationDate,
        TimeManager.TimeFormat.DDMMYYYY
    ),
    periodicityType = toPeriodicityType(this, standingOrderPeriod),
    standingOrderType = StandingOrderType.PERIODIC,
    isInternalTransfer = TransactionTypeDTO.entries.getOrNull(trnType - 1)?.let {
        // Same 1-based index lookup as the list mapper: an out-of-range trnType yields false.
        ownTransactionTypes.contains(it)
    } ?: false
)

/**
 * Maps a one-off scheduled transaction into a detail model of type SCHEDULED. Its dates use the
 * YYYYMMDD format, unlike the DDMMYYYY order records. Here the type field is compared directly
 * with ownTransactionTypes, with no index lookup. The amount currency comes from the transaction
 * itself, not from a default.
 */
fun TransactionsDTO.toStandingOrderDetailFromTransaction(
    accountAlias: String,
    timeManager: TimeManager,
    hasCompanyContext: Boolean
) = StandingOrderDetailModel(
    id = key.id.toString(),
    accountDataInitial = accountAlias,
    creditorAccount = IbanModel.createFromString(creditAccountData.accountNo),
    beneficiaryName = customerAddressData.customerName,
    debtorAccount = IbanModel.createFromString(debitAccountData.accountNo),
    amount = AmountModel(
        debitAmountData.amount,
        toCurrencyModel(debitAmountData.currency)
    ),
    // VAT is only shown in a company context
    vatAmount = if (hasCompanyContext) AmountModel(
        splitPaymentData?.vat?.value ?: BigDecimal.ZERO,
        splitPaymentData?.vat?.currencyCode?.let {
            // A missing VAT value becomes zero, and a missing currency code becomes
            // CurrencyModel.EMPTY, so company users always get a non-null VAT amount.
            CurrencyTypeMapper.toCurrencyModel(it)
        } ?: CurrencyModel.EMPTY
    ) else null,
    description = title,
    nextExecutionDate = timeManager.parseDate(valueDate, TimeManager.TimeFormat.YYYYMMDD),
    standingOrderType = StandingOrderType.SCHEDULED,
    isInternalTransfer = ownTransactionTypes.contains(type),
    startDate = timeManager.parseDate(key.date, TimeManager.TimeFormat.YYYYMMDD)
)

/**
 * Same mapping as toStandingOrderTransfer, except the item's execution date is the first execution
 * date rather than the next operation date.
 */
fun StandingOrdersTransferDTO.toStandingOrderTransferByFirstExecution(
    timeManager: TimeManager,
    defaultCurrency: CurrencyModel
) = StandingOrderItemModel(
    id = standingOrderNumber,
    accountNo = debitAccountNumber,
    debtorAccount = StandingOrderAccountData(
        name = debitAddress,
        iban = IbanModel.createFromString(debitAccountNumber)
    ),
    creditorAccount = StandingOrderAccountData(
        name = creditAddress,
        iban = IbanModel.createFromString(creditAccountNumber)
    ),
    amount = AmountModel(BigDecimal(amount), defaultCurrency),
    title = longOperationTitle,
    isInternalTransfer = TransactionTypeDTO.entries.getOrNull(trnType - 1)?.let {
        // An out-of-range trnType gives false here as well.
        ownTransactionTypes.contains(it)
    } ?: false,
    periodicityData = StandingOrderPeriodicity.Regular(
        periodicity = toPeriodicityModel(this, standingOrderPeriod),
        executionDate = timeManager.parseDate(
            firstExecutionDate,
            TimeManager.TimeFormat.DDMMYYYY
        ),
        endDate = timeManager.parseDate(closingDate, TimeManager.TimeFormat.DDMMYYYY),
        lastExecutionDate = timeManager.parseDate(lastOperationDate, TimeManager.TimeFormat.DDMMYYYY)
    )
)

/**
 * Maps a scheduled transaction into a list item. Its periodicity is Scheduled, holding only the
 * value date parsed as YYYYMMDD. The creditor name comes from the customer address, and the debtor
 * name comes from the debit account's name.
 */
fun TransactionsDTO.toStandingOrderTransferFromTransaction(
    timeManager: TimeManager,
) = StandingOrderItemModel(
    id = key.id.toString(),
    accountNo = debitAccountData.accountNo,
    creditorAccount = StandingOrderAccountData(
        name = customerAddressData.customerName,
        iban = IbanModel.createFromString(creditAccountData.accountNo)
    ),
    debtorAccount = StandingOrderAccountData(
        name = debitAccountData.accountName,
        iban = IbanModel.createFromString(debitAccountData.accountNo)
    ),
    amount = AmountModel(
        debitAmountData.amount,
        toCurrencyModel(debitAmountData.currency)
    ),
    title = title,
    isInternalTransfer = ownTransactionTypes.contains(type),
    periodicityData = StandingOrderPeriodicity.Scheduled(
        executionDate = timeManager.parseDate(
            valueDate,
            TimeManager.TimeFormat.YYYYMMDD
        )
    )
)

/**
 * Reduces a period and its unit count to a fixed PeriodicityType. Any combination with no named
 * type becomes OTHER, so the unit count is lost.
 */
private fun toPeriodicityType(
    transfer: StandingOrdersTransferDTO,
    period: StandingOrderPeriodDTO?
): PeriodicityType {
    // The when has no else branch, so it must cover null and every StandingOrderPeriodDTO value
    // for this expression to compile.
    return when (period) {
        null -> PeriodicityType.OTHER
        // Day-based periods: a unit of 1 gives DAILY and 7 gives WEEK, while for example 14 days
        // falls to OTHER.
        StandingOrderPeriodDTO.DAY -> when (transfer.unitOfPeriod) {
            1 -> PeriodicityType.DAILY
            7 -> PeriodicityType.WEEK
            else -> PeriodicityType.OTHER
        }

        // Month-based periods: a unit of 1, 2, 3 or 12 maps to a named type, while for example 6
        // months falls to OTHER.
        StandingOrderPeriodDTO.MONTH -> when (transfer.unitOfPeriod) {
            1 -> PeriodicityType.MONTHLY
            2 -> PeriodicityType.BIMONTHLY
            3 -> PeriodicityType.TRIMONTHLY
            12 -> PeriodicityType.ANNUAL
            else -> PeriodicityType.OTHER
        }
    }
}

/**
 * Same cases as toPeriodicityType, but an unmatched unit count is kept as a Custom option instead
 * of collapsing to OTHER.
 */
private fun toPeriodicityModel(
    transfer: StandingOrdersTransferDTO,
    period: StandingOrderPeriodDTO?
): PeriodicityOption {
    // A null period has no unit to keep, so it becomes Predefined(OTHER).
    return when (period) {
        null -> PeriodicityOption.Predefined(PeriodicityType.OTHER)
        // Day units other than 1 and 7 become Custom: DAY with a unit of 14 gives
        // Custom(StandingOrderPeriod.DAY, 14).
        StandingOrderPeriodDTO.DAY -> when (transfer.unitOfPeriod) {
            1 -> PeriodicityOption.Predefined(PeriodicityType.DAILY)
            7 -> PeriodicityOption.Predefined(PeriodicityType.WEEK)
            else -> PeriodicityOption.Custom(StandingOrderPeriod.DAY, transfer.unitOfPeriod)
        }

        // Month units other than 1, 2, 3 and 12 become Custom: MONTH with a unit of 6 gives
        // Custom(StandingOrderPeriod.MONTH, 6).
        StandingOrderPeriodDTO.MONTH -> when (transfer.unitOfPeriod) {
            1 -> PeriodicityOption.Predefined(PeriodicityType.MONTHLY)
            2 -> PeriodicityOption.Predefined(PeriodicityType.BIMONTHLY)
            3 -> PeriodicityOption.Predefined(PeriodicityType.TRIMONTHLY)
            12 -> PeriodicityOption.Predefined(PeriodicityType.ANNUAL)
            else -> PeriodicityOption.Custom(StandingOrderPeriod.MONTH, transfer.unitOfPeriod)
        }
    }
}
