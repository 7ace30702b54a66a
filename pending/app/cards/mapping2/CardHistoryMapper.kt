/*
 * Converts Poland card DTOs into the app's card and transaction models. mapHistoryPage turns a
 * history search page into a CardTransactionWrapper by running each entry through
 * mapTransactionItem and the paging token through mapPagination. mapTransaction builds the richer
 * TelbeRexModel from the same entry. The three card mappers share the alias fallback, the
 * embossed-name join and the guarded expiry parse. mapCardFull alone adds credit figures, and only
 * a main card gets them. Every date is read with TimeManager in YYYYMMDD format.
 */
package app.cards.mapping2

import app.cards.model.CardModel
import card.details.CardDetails
import card.details.CreditCardDetails
import card.details.DebitCardDetails
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import card.model2.CardTransactionWrapper
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.model.transaction.CoreCardTransactionStatus
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.pl.data.remote.cards.dto.DebitFlag
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchDTO
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.domain.cards.PolandCardTransactionStatus
import java.math.BigDecimal
import amounts.amountModelOf
import amounts.toAmountModel

fun PolandCardHistorySearchListDTO.mapHistoryPage(
    cardModel: CardModel,
    filter: BraveTecModel,
    timeManager: TimeManager
): CardTransactionWrapper {
    // Entries keep the server's order, and an empty list gives an empty page.
    val page = list.map { it.mapTransactionItem(cardModel, timeManager) }

    // A missing pagingLast leaves nextPage null, while a present one becomes a PaginationModel
    // through mapPagination, even when it is empty.
    return CardTransactionWrapper(
        card = cardModel,
        list = page,
        nextPage = pagingLast?.mapPagination(),
        filter = filter
    )
}

/**
 * An empty token gives PaginationModel(true, null), and a token such as "abc" gives
 * PaginationModel(false, "abc"), so an empty token is never passed on as the second argument.
 */
fun String.mapPagination() = PaginationModel(isEmpty(), takeIf { isNotEmpty() })

/**
 * Builds the plain CardDetails. The alias falls back to cardProductName when it is null or empty,
 * and the holder name is emboss1 and emboss2 joined by one space.
 */
fun PolandCardDTO.mapCardBrief(
    timeManager: TimeManager,
): CardDetails = CardDetails(
    id = virtualPan,
    maskedPan = maskedPan,
    alias.takeIf { !it.isNullOrEmpty() } ?: cardProductName,
    null,
    relatedAccountData?.accountNo,
    try {
        // Any failure while parsing the expiry date, not only a format error, yields a null date
        // instead of aborting the whole mapping.
        timeManager.parseDate(this.expirationDate, TimeManager.TimeFormat.YYYYMMDD)
    } catch (e: Throwable) {
        null
    },
    generalStatus.value,
    null,
    null,
    "$emboss1 $emboss2",
    currency = currencyCode?.let { CurrencyModel.of(it, "") },
    isInsured = insuranceFlag,
)

/**
 * Credit figures, interest data and statement dates are filled only when isMainCard is true, and
 * for any other card they are null even if the DTO carries them. Identity, status, currency and
 * account number are mapped either way.
 */
fun PolandCardDTO.mapCardFull(
    isMainCard: Boolean,
    timeManager: TimeManager
): CreditCardDetails = CreditCardDetails(
    id = virtualPan,
    maskedPan = maskedPan,
    creditLimit = if (isMainCard) relatedAccountData?.creditLimit?.toAmountModel() else null,
    availableCredit = if (isMainCard) relatedAccountData?.availableFunds?.toAmountModel() else null,
    usedCredit = if (isMainCard) relatedAccountData?.disposedAmount?.toAmountModel() else null,
    alias.takeIf { !it.isNullOrEmpty() } ?: cardProductName,
    null,
    "$emboss1 $emboss2",
    null,
    null,
    null,
    generalStatus.value,
    null,
    null,
    try {
        timeManager.parseDate(this.expirationDate, TimeManager.TimeFormat.YYYYMMDD)
    } catch (e: Throwable) {
        null
    },
    if (isMainCard) creditCardAccountDetails?.interestRate?.let { BigDecimal.valueOf(it.toDouble()) } else null,
    if (isMainCard) creditCardAccountDetails?.interestForPreviousPeriod?.toAmountModel() else null,
    if (isMainCard) creditCardAccountDetails?.outstandingMinimumDueAmount?.toAmountModel() else null,
    if (isMainCard) creditCardAccountDetails?.currentMinimumDueAmount?.toAmountModel() else null,
    if (isMainCard) creditCardAccountDetails?.minimumRepaymentAmount?.toAmountModel() else null,
    if (isMainCard) creditCardAccountDetails?.lastStatementDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) } else null,
    if (isMainCard) creditCardAccountDetails?.nextStatementDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) } else null,
    if (isMainCard) creditCardAccountDetails?.paymentDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) } else null,
    currencyCode?.let { CurrencyModel.of(it, "") },
    relatedAccountData?.accountNo,
    if (isMainCard) relatedAccountData?.withholdingBalance?.toAmountModel() else null,
)

/**
 * Takes the same fields as mapCardBrief and builds them as a DebitCardDetails, with status,
 * description and date passed by name.
 */
fun PolandCardDTO.mapCardSummary(timeManager: TimeManager) = DebitCardDetails(
    id = virtualPan,
    maskedPan = maskedPan,
    alias.takeIf { !it.isNullOrEmpty() } ?: cardProductName,
    null,
    relatedAccountData?.accountNo,
    "$emboss1 $emboss2",
    cardStatus = generalStatus.value,
    statusDescription = null,
    statusDate = null,
    expirationDate = try {
        timeManager.parseDate(this.expirationDate, TimeManager.TimeFormat.YYYYMMDD)
    } catch (e: Throwable) {
        null
    },
    currency = currencyCode?.let { CurrencyModel.of(it, "") },
    isInsured = insuranceFlag,
)

/**
 * Maps one history entry for the paged list, and unlike mapTransaction it always yields a status.
 */
fun PolandCardHistorySearchDTO.mapTransactionItem(
    cardModel: CardModel,
    timeManager: TimeManager
) = CardTransactionModel(
    id = id.toString(),
    ownerCard = cardModel,
    description = concept,
    amount = when (transType) {
        // Debits are stored as negative amounts: 12.5 flagged DEBIT becomes -12.5, and any other
        // flag keeps 12.5.
        DebitFlag.DEBIT -> amountModelOf(BigDecimal(amount.toString()).negate(), currencyCode)
        else -> amountModelOf(BigDecimal(amount.toString()), currencyCode)
    },
    postingDate = registerDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) },
    status = try {
        // valueOf throws for a state name with no matching constant. That is caught as null, and
        // the Elvis then falls back to BOOKED, so any unmatched state reads as booked.
        PolandCardTransactionStatus.valueOf(state)
    } catch (e: Throwable) {
        null
    } ?: CoreCardTransactionStatus.BOOKED,
    payerName = othCustName
)

/**
 * Builds the detailed TelbeRexModel from one history entry, adding booking date, counterparty,
 * billed and original amounts and rates. An unknown state stays null here instead of defaulting to
 * BOOKED.
 */
fun PolandCardHistorySearchDTO.mapTransaction(
    cardModel: CardModel,
    timeManager: TimeManager
) = TelbeRexModel(
    id = id.toString(),
    ownerCard = cardModel,
    description = concept,
    amount = AmountModel(BigDecimal((if (transType == DebitFlag.DEBIT) -amount else amount).toString()), CurrencyModel.of(currencyCode, "")),
    postingDate = registerDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) },
    status = try {
        PolandCardTransactionStatus.valueOf(state)
    } catch (e: Throwable) {
        null
    },
    bookingDate = postedDate?.let { timeManager.parseDate(it, TimeManager.TimeFormat.YYYYMMDD) },
    cardAlias = if (transType == DebitFlag.DEBIT) othCustName else custName,
    payeeName = accountNumber,
    merchantName = transType.name,
    bankAmountModel = amountBill?.toDouble()?.let { AmountModel("$it".toBigDecimal(), currencyModel = CurrencyModel.of(currencyBill.orEmpty(), "")) },
    originalAmountModel = amountOth?.toDouble()?.let { AmountModel("$it".toBigDecimal(), currencyModel = CurrencyModel.of(currencyOth.orEmpty(), "")) },
    bankRate = currencyRate,
    originalCurrencyRate = currencyRateOth,
    maskedPan = cardMasked,
    addInfo1 = othCustName,
)
