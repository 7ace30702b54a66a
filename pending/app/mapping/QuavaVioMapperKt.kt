/*
 * Converts remote savings-product DTOs (accounts, bonuses, term deposits, operation lists and
 * history searches) into the app's savings models. The list converters map each element on its own
 * and keep order and size. The page converters turn a whole response into a
 * QuavaVioTransactionsModel. Operation pages work out paging from the list size against the
 * requested page size. History pages take it from the response's pagingLast and return the
 * caller's filter with the page. Dates are parsed through the injected TimeManager in YYYYMMDD
 * format, and a missing operation date stops the mapping with a ParseException.
 */
package app.mapping

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.customer.dto.AddressDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInterestRateIndicatorDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioSubTypeDTO
import com.calnono.one.pl.data.remote.rallatix.dto.AccountTransactionStatus
import com.calnono.one.pl.data.remote.rallatix.dto.DebitFlag
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingAccountBonusDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingAccountBonusFundDetailsDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingAccountsWithBonusesDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioBonusDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioHistorySearchDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioHistorySearchListDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioOperationDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandQuavaVioOperationListDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingTermDetailsCurrentBalanceDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingTermDetailsDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingTermDetailsDepositRateDataDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingTermDetailsNameDTO
import com.calnono.one.pl.data.remote.rallatix.dto.PolandSavingTermDetailsTenorDTO
import com.calnono.one.pl.domain.rallatix.DebitFlagModel
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioTransactionStatus
import app.standingorder.toAmount
import app.amount.toAmountWithCurrency
import app.savings.model.BonusFundDetailsModel
import app.savings.model.ProductBonus
import app.savings.model.SavingAccountBonusModel
import app.savings.model.SavingAccountsWithBonusesModel
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionFilterModel
import app.savings.model.QuavaVioTransactionModel
import app.savings.model.QuavaVioTransactionsModel
import app.savings.model.SavingTermDetailsDepositRateDataModel
import app.savings.model.SavingTermDetailsModel
import app.savings.model.SavingTermDetailsNameModel
import app.savings.model.SavingTermDetailsTenorModel
import app.savings.model.TermBalance
import mimevik.QuavaVioTransaction
import java.math.BigDecimal
import java.text.ParseException

/**
 * The string form of lp becomes the transaction id in toHistoryTransaction.
 */
fun PolandQuavaVioHistorySearchDTO.lpAsString(): String = lp.toString()

/**
 * Used as the id in toTransactionItem. It is the string form of the whole operationId object, not
 * only its LP.
 */
fun PolandQuavaVioOperationDTO.operationIdString(): String = operationId.toString()

/**
 * The when has no else branch, so any new DebitFlag constant must get a mapping here before this
 * compiles.
 */
private fun DebitFlag.toDebitFlagModel(): DebitFlagModel = when (this) {
    DebitFlag.DEBIT -> DebitFlagModel.DEBIT
    DebitFlag.CREDIT -> DebitFlagModel.CREDIT
}

/**
 * Each sub-type maps one to one, and with no else branch a new DTO constant needs its own branch
 * here.
 */
fun PolandQuavaVioSubTypeDTO.toSubType(): PolandQuavaVioSubType = when (this) {
    PolandQuavaVioSubTypeDTO.SAVINGS -> PolandQuavaVioSubType.SAVINGS
    PolandQuavaVioSubTypeDTO.TERM -> PolandQuavaVioSubType.TERM
    PolandQuavaVioSubTypeDTO.GOAL -> PolandQuavaVioSubType.GOAL
    PolandQuavaVioSubTypeDTO.COMPANY_GOAL -> PolandQuavaVioSubType.COMPANY_GOAL
}

/**
 * Any state text not listed, including different casing, gives null instead of an error, so the
 * transaction simply has no status.
 */
private fun toTransactionStatus(status: String): PolandQuavaVioTransactionStatus? =
    when (status) {
        "POSTED"
            -> PolandQuavaVioTransactionStatus.POSTED
        "EXECUTED"
            -> PolandQuavaVioTransactionStatus.EXECUTED
        "PROCESSING_SENT"
            -> PolandQuavaVioTransactionStatus.PROCESSING_SENT
        "PROCESSED_MEMO_TO_BE_POSTED"
            -> PolandQuavaVioTransactionStatus.PROCESSED_MEMO_TO_BE_POSTED
        "REJECTED"
            -> PolandQuavaVioTransactionStatus.REJECTED
        "PROCESSING_TO_BE_SENT"
            -> PolandQuavaVioTransactionStatus.PROCESSING_TO_BE_SENT
        "CARD_AUTHORISATION"
            -> PolandQuavaVioTransactionStatus.CARD_AUTHORISATION
        else -> null
    }

/**
 * Builds "name, street propertyNo, zip city" from the address parts. It serves as the holder's
 * name when a history entry has no custName.
 */
private fun formatAddress(address: AddressDTO?): String {
    return "${address?.name}, ${address?.street} ${address?.propertyNo}, ${address?.zip} ${address?.city}"
}

/**
 * isHidden is passed through unchanged and stays null when the caller gives none. interestRate is
 * copied whenever rate data exists. The URL is kept only when interestRateIndicator equals URL and
 * is null for any other indicator or missing rate data.
 */
fun PolandQuavaVioDTO.toQuavaVio(isHidden: Boolean? = null): QuavaVioModel =
    QuavaVioModel(
        id = accountId.id,
        number = number,
        name = name.userDefined,
        subType = subType.toSubType(),
        currentBalance = currentBalance.toAmount(),
        availableBalance = currentBalance.toAmount(),
        interestRate = interestRateData?.interestRate,
        interestRateURL = interestRateData?.interestRateIndicator.takeIf { it == PolandInterestRateIndicatorDTO.URL }
            ?.let { interestRateData?.interestRateURL },
        currency = CurrencyModel.of(currencyCode, ""),
        isHidden = isHidden,
    )

/**
 * Keeps only bonusStartDate from each entry.
 */
fun List<PolandSavingAccountsWithBonusesDTO>.toAccountsWithBonuses(): List<SavingAccountsWithBonusesModel> =
    map { dto ->
        SavingAccountsWithBonusesModel(
            bonusStartDate = dto.bonusStartDate,
        )
    }

/**
 * Copies each bonus field by field, with its fundsDetails converted through toBonusFundDetails.
 */
fun List<PolandSavingAccountBonusDTO>.toAccountBonuses(): List<SavingAccountBonusModel> =
    map { dto ->
        SavingAccountBonusModel(
            accountNo = dto.accountNo,
            productPromotionId = dto.productPromotionId,
            bonusDescription = dto.bonusDescription,
            bonusStatus = dto.bonusStatus,
            bonusCategory = dto.bonusCategory,
            productId = dto.productId,
            promoCodeRequired = dto.promoCodeRequired,
            bonusCalculationMethod = dto.bonusCalculationMethod,
            bonusId = dto.bonusId,
            fundsDetails = dto.fundsDetails.toBonusFundDetails(),
        )
    }

/**
 * Keeps only productId from each entry.
 */
fun List<PolandQuavaVioBonusDTO>.toProductBonuses(): List<ProductBonus> =
    map { dto ->
        ProductBonus(
            productId = dto.productId,
        )
    }

fun PolandSavingAccountBonusFundDetailsDTO.toBonusFundDetails(): BonusFundDetailsModel =
    BonusFundDetailsModel(
        calculateDay = calculateDay,
        bonusInterestRate = bonusInterestRate,
        assetsBalance = assetsBalance,
        bonusBalance = bonusBalance,
        newFundsBalance = newFundsBalance,
    )

/**
 * Every item gets the same hasNextPage value, which is true when the response holds at least
 * requestPageSize operations. For example, if 20 are requested and 20 come back, each item carries
 * its paging cursor. If only 15 come back, the cursor fields stay null. A null operationList gives
 * an empty transaction list.
 */
fun PolandQuavaVioOperationListDTO.toOperationPage(
    requestPageSize: Int,
    timeManager: TimeManager,
): QuavaVioTransactionsModel {
    val transactions = operationList
        ?.map { dto ->
            dto.toTransactionItem(
                hasNextPage = (operationList?.size ?: 0) >= requestPageSize,
                timeManager = timeManager,
            )
        }
        .orEmpty()

    return QuavaVioTransactionsModel(
        transactions = transactions,
    )
}

/**
 * When hasNextPage is true, operationLP and postingDate are kept as the cursor for the next
 * request; otherwise both are null. Amount and balance take their currency from
 * extraData.operationCurrency. A null result from parseDate for postingDate throws ParseException.
 */
fun PolandQuavaVioOperationDTO.toTransactionItem(
    hasNextPage: Boolean,
    timeManager: TimeManager,
): QuavaVioTransaction =
    QuavaVioTransaction(
        id = operationIdString(),
        description = extraData.extendedTitle,
        receiptId = receiptId,
        amount = amount.toAmountWithCurrency(extraData.operationCurrency),
        balance = balance.toAmountWithCurrency(extraData.operationCurrency),
        operationDate = timeManager.parseDate(
            operationId.postingDate,
            TimeManager.TimeFormat.YYYYMMDD,
        ) ?: throw java.text.ParseException("Invalid date", 0),
        nextPageLastPosition = if (hasNextPage) operationId.operationLP.toString() else null,
        sourceDate = if (hasNextPage) operationId.postingDate else null,
        othCustName = othCustName,
    )

/**
 * Transactions keep the response order. hasNextPage is taken directly from pagingLast, and the
 * request's filter is returned with the page.
 */
fun PolandQuavaVioHistorySearchListDTO.toHistoryPage(
    customer: CustomerDTO?,
    timeManager: TimeManager,
    filter: QuavaVioTransactionFilterModel,
): QuavaVioTransactionsModel {
    val transactions = list.map { it.toHistoryTransaction(customer, timeManager) }

    return QuavaVioTransactionsModel(
        transactions = transactions,
        hasNextPage = pagingLast,
        filter = filter,
    )
}

/**
 * The operation date depends on the state. A REJECTED entry uses sourceDate first; any other entry
 * uses postedDate and falls back to sourceDate when postedDate is null. If parsing gives null, a
 * ParseException is thrown. accountingDate is always parsed from sourceDate and may stay null. A
 * missing balance becomes zero, and an unknown state gives a null status.
 */
fun PolandQuavaVioHistorySearchDTO.toHistoryTransaction(
    customer: CustomerDTO?,
    timeManager: TimeManager,
): QuavaVioTransactionModel =
    QuavaVioTransaction(
        id = lpAsString(),
        description = transTitle,
        receiptId = receiptId,
        amount = AmountModel(
            amount = if (debitFlag == DebitFlag.DEBIT) {
                // Debits are stored as negative amounts, so a DEBIT of 12.5 becomes -12.5 while a
                // CREDIT of 12.5 stays positive. Building the BigDecimal from the string form
                // keeps the printed digits instead of a binary expansion.
                BigDecimal(amount.toString()).negate()
            } else {
                BigDecimal(amount.toString())
            },
            currency = CurrencyModel.of(currency.code, ""),
        ),
        balance = AmountModel(
            amount = BigDecimal((balance ?: 0.0).toString()),
            currency = CurrencyModel.of(currency.code, ""),
        ),
        operationDate = timeManager.parseDate(
            (if (state == AccountTransactionStatus.REJECTED) sourceDate else null)
                ?: postedDate ?: sourceDate,
            TimeManager.TimeFormat.YYYYMMDD,
        ) ?: throw ParseException("Invalid date", 0),
        accountingDate = timeManager.parseDate(
            sourceDate,
            TimeManager.TimeFormat.YYYYMMDD,
        ),
        status = toTransactionStatus(state.value),
        amountBill = amountBill?.let {
            // amountBill is turned into a Double before its string form is taken. A null
            // amountBill leaves the field null.
            AmountModel(BigDecimal(it.toDouble().toString()), CurrencyModel.of(currencyBill ?: "", ""))
        },
        amountOth = amountOth?.let {
            // The other party's amount and currency go through the same conversion as amountBill.
            AmountModel(BigDecimal(it.toDouble().toString()), CurrencyModel.of(currencyOth ?: "", ""))
        },
        currencyRate = currencyRate,
        currencyRateOth = currencyRateOth,
        senderOrRecipient = if (debitFlag == DebitFlag.DEBIT) {
            // On a debit the other party's name fills senderOrRecipient, and the account-number
            // fields below swap in the same way.
            othCustName
        } else {
            // On a credit the holder's own name is used, falling back to the formatted customer
            // address when custName is null.
            custName ?: formatAddress(customer?.address)
        },
        othCustomerAccountNumber = if (debitFlag == DebitFlag.DEBIT) {
            // On a debit the counterparty number is othCustAccNo; on a credit it is the entry's
            // own accountNumber.
            othCustAccNo
        } else {
            accountNumber
        },
        accountName = if (debitFlag == DebitFlag.DEBIT) {
            // accountName is the mirror of senderOrRecipient: the holder's name on debits and the
            // other party's name on credits.
            custName ?: formatAddress(customer?.address)
        } else {
            othCustName
        },
        customerAccountNumber = if (debitFlag == DebitFlag.DEBIT) {
            // customerAccountNumber always takes the opposite number to othCustomerAccountNumber.
            accountNumber
        } else {
            othCustAccNo
        },
        debitFlag = debitFlag.toDebitFlagModel(),
        cardMasked = cardMasked,
        othCustName = othCustName,
    )

/**
 * Copies fields with some renames: openingDate becomes anniversaryDate and the flags gain an "is"
 * prefix. The nested parts go through the converters below.
 */
fun PolandSavingTermDetailsDTO.toTermDetails(): SavingTermDetailsModel =
    SavingTermDetailsModel(
        name = name.toTermName(),
        number = number,
        depositRateData = depositRateData.toTermRate(),
        currentBalance = currentBalance.toTermBalance(),
        isRenewal = renewal,
        isInterestCapitalization = interestCapitalization,
        anniversaryDate = openingDate,
        nextCapitalizationDate = nextCapitalizationDate,
        tenor = tenor.toTermTenor(),
        isInterestRateIncreased = interestRateIncreased,
        lastCapitalizationDate = lastCapitalizationDate,
    )

/**
 * value becomes amount, and the currency stays a plain code instead of becoming a CurrencyModel.
 */
fun PolandSavingTermDetailsCurrentBalanceDTO.toTermBalance(): TermBalance =
    TermBalance(
        amount = value,
        currencyCode = currencyCode,
    )

fun PolandSavingTermDetailsNameDTO.toTermName(): SavingTermDetailsNameModel =
    SavingTermDetailsNameModel(
        description = description,
        userDefined = userDefined,
    )

fun PolandSavingTermDetailsTenorDTO.toTermTenor(): SavingTermDetailsTenorModel =
    SavingTermDetailsTenorModel(
        period = period,
        unit = unit,
    )

fun PolandSavingTermDetailsDepositRateDataDTO.toTermRate(): SavingTermDetailsDepositRateDataModel =
    SavingTermDetailsDepositRateDataModel(
        interestRate = interestRate,
        interestRateIndicator = interestRateIndicator,
    )
