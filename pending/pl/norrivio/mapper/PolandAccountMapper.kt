/*
 * Converts Polish remote DTOs into the app's shared domain models: history search results, account
 * details, customers and alias responses. A history list becomes a paged transaction wrapper by
 * sending each entry through toTransaction, and the filtered variant drops entries before mapping
 * them. Single history entries can also become detail models or withholding items. Account DTOs
 * become AccountModel and AccountDetailModel through AmountMapper and IbanModel. All functions are
 * stateless extensions, and TimeManager is passed in only to parse dates.
 */
package pl.norrivio.mapper

import mapper.AmountMapper
import mapper.CurrencyTypeMapper
import accounts.history.mapper.AccountHistoryRequestMapper
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionState
import app.account.model.AccountTransactionWrapperModel
import app.account2.AccountAliasModel
import app.account2.AccountDetailModel
import app.account2.AccountModel
import app.poland.dto.PolandAccountDTO
import withholding.WithholdingListModel
import withholding.WithholdingModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.accounts.domain.model.transaction.OperationType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.pl.accounts.domain.model.transaction.PolandTransactionStatusModel
import com.calnono.one.pl.data.remote.accounts.dto.AccountTransactionStatus
import com.calnono.one.pl.data.remote.accounts.dto.DebitFlag
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO
import com.calnono.one.pl.data.remote.changealias.dto.response.PolandDravaZoResponseDTO
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.PolandInterestRateIndicatorDTO
import java.math.BigDecimal

/**
 * Maps every entry with no filtering. A null or empty pagingLast marks the last page and is stored
 * as null paging; any other value is passed on as the token for the next request. For example,
 * pagingLast "" gives isLastPage true and paging null.
 */
fun PolandAccountHistorySearchListDTO.toHistoryPage(
    accountModel: AccountModel,
    requestSca: Boolean,
    filter: AccountTransactionFilterModel?,
    timeManager: TimeManager
): AccountTransactionWrapperModel {
    return AccountTransactionWrapperModel(
        accountTransactionModelList = list.map { it.toTransaction(accountModel, timeManager) },
        filter = filter,
        paginationModel = PaginationModel(
            isLastPage = pagingLast.isNullOrEmpty(),
            paging = pagingLast.takeIf { !it.isNullOrEmpty() }
        ),
        requireStrongAuth = requestSca
    )
}

fun PolandAccountHistorySearchListDTO.toFilteredHistory(
    accountModel: AccountModel,
    requestSca: Boolean,
    filter: AccountTransactionFilterModel?,
    timeManager: TimeManager
): AccountTransactionWrapperModel {
    // Keeps only executed or posted transactions, unless withholdings are requested.
    val transactions = list.filter {
        // The withholdings check does not depend on the entry, so with that filter type every
        // entry passes, pending and rejected ones included. A null filter or null type filter
        // falls through to the state checks, so entries with a null state are dropped. Pagination
        // still comes from the unfiltered page, so a page can be empty without being the last.
        filter?.accountTransactionTypeFilter?.type == AccountTransactionTypeFilter.Type.WITHHOLDINGS
            || it.state == AccountTransactionStatus.EXECUTED
            || it.state == AccountTransactionStatus.POSTED
    }
    return AccountTransactionWrapperModel(
        accountTransactionModelList = transactions.map { it.toTransaction(accountModel, timeManager) },
        filter = filter,
        paginationModel = PaginationModel(
            isLastPage = pagingLast.isNullOrEmpty(),
            paging = pagingLast.takeIf { !it.isNullOrEmpty() }
        ),
        requireStrongAuth = requestSca
    )
}

fun PolandAccountHistorySearchDTO.toTransaction(
    account: AccountModel,
    timeManager: TimeManager
): AccountTransactionModel {
    // Only the DEBIT flag counts as a debit; for a CREDIT entry the amount keeps the sign it
    // arrived with.
    val debit = debitFlag == DebitFlag.DEBIT
    val amount = this.amount.let {
        // The BigDecimal is built from the text form of the amount, so the printed digits are
        // kept; text that is not a number would throw NumberFormatException.
        val amount = BigDecimal(it.toString())
        // A debit with a positive amount is turned negative.
        if (debit && amount > BigDecimal.ZERO) {
            // Amounts that are zero or already negative are left alone. A DEBIT of 50 becomes -50,
            // a DEBIT of -50 stays -50, and a CREDIT of 50 stays 50.
            amount.negate()
        } else amount
    }
    // The status falls back to EMITTED when state is null or toTransactionStatus returns null for
    // it. The balance reuses the entry's own currency.
    return AccountTransactionModel(
        transactionId = AccountHistoryRequestMapper.getLpAsString(this),
        account = account,
        title = transTitle,
        description = null,
        amount = AmountModel(
            value = amount,
            currency = CurrencyTypeMapper.toCurrencyModel(currency)
        ),
        operationDate = timeManager.parseDate(
            sourceDate,
            TimeManager.TimeFormat.YYYYMMDD
        ),
        settlementDate = postedDate?.let {
            // Only entries that carry a postedDate get a settlementDate; all others leave it null.
            timeManager.parseDate(
                postedDate,
                TimeManager.TimeFormat.YYYYMMDD
            )
        },
        balance = balance?.let {
            AmountModel(
                BigDecimal(it.toString()),
                CurrencyTypeMapper.toCurrencyModel(currency)
            )
        },
        receiverName = othCustName,
        status = state?.toTransactionStatus()
            ?: com.calnono.one.accounts.domain.model.transaction.AccountTransactionStatus.EMITTED,
        maskedCard = cardMasked
    )
}

/**
 * Two remote states map to SETTLED and two processing states map to PENDING. Every other state
 * returns null, and each caller picks its own fallback: toTransaction uses EMITTED, while
 * toTransactionDetail keeps null.
 */
fun AccountTransactionStatus.toTransactionStatus(): AccountTransactionState? {
    return when(this) {
        AccountTransactionStatus.POSTED -> PolandTransactionStatusModel.POSTED
        AccountTransactionStatus.EXECUTED,
        AccountTransactionStatus.SETTLED -> PolandTransactionStatusModel.SETTLED
        AccountTransactionStatus.PROCESSING_SENT,
        AccountTransactionStatus.PROCESSING_TO_BE_SENT -> PolandTransactionStatusModel.PENDING
        AccountTransactionStatus.REJECTED -> PolandTransactionStatusModel.REJECTED
        AccountTransactionStatus.CARD_AUTHORISATION -> PolandTransactionStatusModel.BLOCKED
        else -> null
    }
}

fun PolandAccountHistorySearchDTO.toTransactionDetail(): AccountTransactionDetailModel {
    return AccountTransactionDetailModel(
        transactionId = AccountHistoryRequestMapper.getLpAsString(this),
        sender = if (debitFlag == DebitFlag.DEBIT) {
            othCustName
        } else custName,
        senderIban = if (debitFlag == DebitFlag.DEBIT) {
            othCustAccNo
        } else accountNumber,
        receiver = if (debitFlag == DebitFlag.DEBIT) {
            custName
        } else othCustName,
        receiverIban = if (debitFlag == DebitFlag.DEBIT) {
            accountNumber
        } else othCustAccNo,
        status = state?.toTransactionStatus(),
        operationType = debitFlag.toOperationType(),
        isClone = clone,
        transSubtype = transSubtype,
        amount = amountOth?.let {
            // The converted amount is built from the double value of amountOth, with currencyOth
            // or an empty code.
            AmountModel(
                value = BigDecimal.valueOf(it.toDouble()),
                currency = CurrencyModel.of(currencyOth.orEmpty(), "")
            )
        }?.takeIf {
            // The other-currency amount is kept only when its currency differs from the entry's
            // currency code, so same-currency entries get null. A null currencyOth with an
            // amountOth present still passes, because null never equals the code.
            currencyOth != currency.code
        },
        currentRate = currencyRate?.let {
            // Rates go through BigDecimal.valueOf on a double, which uses the double's canonical
            // text form, so 4.31 stays 4.31.
            AmountModel(BigDecimal.valueOf(it.toDouble()))
        },
        currentRateText = sellingRateText,
        previousRate = currencyRateOth?.let {
            AmountModel(BigDecimal.valueOf(it.toDouble()))
        },
        previousRateText = buyingRateText,
        maskedPan = cardMasked
    )
}

fun PolandAccountDetailDTO.toAccountDetail(
    accountDto: PolandAccountDTO?,
    customer: CustomerDTO?,
): AccountDetailModel {
    // accountDto and customer may be null; then id and productId are null, the alias is empty, and
    // holderNames holds one empty string.
    return AccountDetailModel(
        id = accountDto?.accountId?.id,
        iban = IbanModel.createFromString(number),
        holderNames = listOf(customer?.toCustomerNameAndAddress().orEmpty()),
        availableBalance = AmountMapper.toAmountModel(availableFunds),
        alias = accountDto?.name?.userDefined.orEmpty(),
        overdraftBalance = accountDto?.withholdingBalance?.let { AmountMapper.toAmountModel(it) },
        withholdingsBalance = accountDetails?.overDraftLimit?.let { AmountMapper.toAmountModel(it) },
        mutualInterestRate = accountDetails?.interestRate?.let { value -> BigDecimal.valueOf(value.toDouble()) },
        mutualInterestRateHasUrl = accountDetails?.interestRateIndicator == PolandInterestRateIndicatorDTO.URL &&
            !accountDetails?.interestRateURL.isNullOrEmpty(),
        netBalance = accountDto?.balance?.let { AmountMapper.toAmountModel(it) },
        settledBalance = accountDto?.overDraftLimit?.let { AmountMapper.toAmountModel(it) },
        interestRate = AmountMapper.toAmountModel(balance),
        productId = accountDto?.bankId
    )
}

fun CustomerDTO.toCustomerNameAndAddress(): String {
    // Produces "first last, street number, zip city", reading every part straight from the
    // customer and its address.
    return "$firstName $lastName, ${address.street} ${address.propertyNo}, ${address.zip} ${address.city}"
}

fun PolandAccountHistorySearchListDTO.toHistoryModel(
    currencyDTO: PolandCurrencyDTO,
    timeManager: TimeManager
): WithholdingListModel {
    // Each entry goes through toHistoryItem with the same currency. The header fields stay empty
    // and totalValue uses the AmountModel defaults.
    return WithholdingListModel(
        cpl = "",
        lp = "",
        productCode = "",
        productNumber = "",
        withholdingList = list.map { it.toHistoryItem(currencyDTO, timeManager) },
        totalValue = AmountModel()
    )
}

fun PolandAccountHistorySearchDTO.toHistoryItem(
    currencyDTO: PolandCurrencyDTO,
    timeManager: TimeManager
): WithholdingModel {
    // The currency comes from currencyDTO, not from the entry. Unlike toTransaction, no sign
    // adjustment is made for debits. The status is the raw state text, or empty when there is no
    // state.
    return WithholdingModel(
        title = transTitle,
        id = amount.toString(),
        withholdingDate = timeManager.parseDate(sourceDate, TimeManager.TimeFormat.YYYYMMDD),
        settlementDate = postedDate?.let { date ->
            timeManager.parseDate(date, TimeManager.TimeFormat.YYYYMMDD)
        },
        withholdingType = "",
        description = "",
        status = state?.value.orEmpty(),
        amount = AmountModel(BigDecimal(amount.toString()), CurrencyModel.of(currencyDTO.code, ""))
    )
}

fun PolandAccountDTO.toAccountModel(): AccountModel {
    // Missing availableFunds gives a null availableBalance, while balance and overDraftLimit are
    // always mapped. Only AccountType.TERM sets isTermAccount.
    return AccountModel(
        id = AccountHistoryRequestMapper.getAccountId(this),
        alias = name.userDefined,
        iban = IbanModel.createFromString(accountNumber),
        availableBalance = availableFunds?.let(AmountMapper::toAmountModel),
        netBalance = AmountMapper.toAmountModel(balance),
        withholdingBalance = AmountMapper.toAmountModel(overDraftLimit),
        isTermAccount = type == AccountType.TERM,
        productId = bankId
    )
}

fun PolandDravaZoResponseDTO.toAliasModel(): AccountAliasModel {
    // A direct copy of the alias response fields into AccountAliasModel.
    return AccountAliasModel(
        id = systemId,
        product_id = productId,
        alias = userDefined
    )
}

/**
 * The when has no else branch, so adding a new DebitFlag constant makes this function fail to
 * compile until it is mapped.
 */
fun DebitFlag.toOperationType(): OperationType = when (this) {
    DebitFlag.DEBIT -> OperationType.DEBIT
    DebitFlag.CREDIT -> OperationType.CREDIT
}
