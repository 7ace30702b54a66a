/*
 * Converts remote Poland DTOs into domain models. Card DTOs become credit, debit, prepaid or
 * charge card models, and account-history entries become card history search DTOs or pending card
 * transactions. A card DTO plus a challenge string becomes a challenge notification request. Card
 * status maps to domain state through toCardState, and amounts map through toAmountModel, with a
 * zloty default used only for the prepaid balance. Dates are parsed by the passed-in TimeManager
 * in YYYYMMDD format. The functions hold no state, so they can be called in any order.
 */
package app.cards.mapping

import accounts.history.mapper.getLpAsString
import amounts.toAmountModel
import app.cards.model.CardModel
import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import cards.model.ChargeCardModel
import card.model2.CardTransactionModel
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.model.transaction.CoreCardTransactionStatus
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchDTO
import com.calnono.one.pl.data.remote.cards.dto.DebitFlag
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchDTO
import com.calnono.one.pl.data.remote.common.dto.PolandCurrency
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import java.math.BigDecimal

/**
 * A null roles list counts as not a card holder instead of failing.
 */
fun PolandCardDTO.isCardHolder(): Boolean =
    roles?.contains(RoleType.CARD_HOLDER) ?: false

/**
 * True only when roles include CARD_HOLDER and isHCE is not true, so a null isHCE counts as
 * non-HCE and null roles give false.
 */
fun PolandCardDTO.isCardHolderNonHce(): Boolean =
    roles?.contains(RoleType.CARD_HOLDER) == true && isHCE != true

// Falls back to a default amount in zloty when the DTO is missing or cannot be mapped
private fun PolandAmountDTO?.toAmountModelOrDefault() =
    this?.toAmountModel() ?: AmountModel(
        currency = CurrencyModel.of(PolandCurrency.ZLOTY.code, PolandCurrency.ZLOTY.symbol),
    )

/**
 * Rebuilds an account-history entry as a card history search entry. The amount sign is flipped, so
 * 25.00 becomes -25.00, and the transaction type is fixed to card authorisation. A null account
 * number, receipt id or masked card becomes an empty string. Control amount and currency are
 * filled only when currencyOth differs from the zloty code. The debit flag is looked up by enum
 * name, so a name missing from DebitFlag makes valueOf throw IllegalArgumentException.
 */
internal fun PolandAccountHistorySearchDTO.toCardHistorySearchDto(
    currencyCode: String
): PolandCardHistorySearchDTO = PolandCardHistorySearchDTO(
    lp = lp,
    accountType = "",
    description = transTitle,
    dateFrom = sourceDate,
    dateTo = operTime,
    amount = -amount,
    amountCur = currencyCode,
    valueDate = postedDate,
    transactionType = "CARD_AUTHORISATION",
    cardBrand = null,
    cardNumber = accountNumber ?: "",
    debitFlag = DebitFlag.valueOf(debitFlag.name),
    creditCadAccountId = receiptId ?: "",
    link = null,
    xmlElementDto = null,
    controlAmount = if (currencyOth != PolandCurrency.ZLOTY.code) amountOth else null,
    controlCurrency = if (currencyOth != PolandCurrency.ZLOTY.code) currencyOth else null,
    ibanAC = null,
    invoiceNumber = null,
    cardNumberMask = cardMasked ?: "",
    othCustName = othCustName,
    transactionChannelDesc = null
)

/**
 * INACTIVE cards become pending activation and BLOCKED cards become temporarily locked, while
 * CANCELLED and OTHER both map to CANCELLED. The when has no else branch, so a new CardStatus
 * value must be mapped here before this compiles.
 */
fun CardStatus.toCardState(): CardState = when (this) {
    CardStatus.ACTIVE -> CardState.ACTIVE
    CardStatus.INACTIVE -> CardState.PENDING_ACTIVE
    CardStatus.BLOCKED -> CardState.TEMP_LOCKED
    CardStatus.CANCELLED,
    CardStatus.OTHER -> CardState.CANCELLED
}

/**
 * Picks the model class from the DTO type. All four branches share the same sources: id from
 * virtualPan, alias and description from the name object, the masked pan, image, miniature, hidden
 * flag and state from generalStatus. They differ only in their balance fields.
 */
@Suppress("LongParameterList", "SwallowedException")
fun PolandCardDTO.toCardModel(
    cardImageModel: CardImageModel,
    miniature: String? = null,
    isHidden: Boolean = false,
    timeManager: TimeManager
): CardModel =
    when (type) {
        // Spent credit is the absolute value of disposedAmount, so -300.00 becomes 300.00. The
        // outstanding balance is taken from the related account's credit limit.
        CardType.CREDIT -> CreditCardModel(
            id = virtualPan,
            alias = name?.userDefined,
            pan = maskedPan,
            expirationDate =
            try {
                // Any Throwable from parsing the expiry date is caught and leaves expirationDate
                // null, so a bad date does not stop the card from mapping; each branch repeats
                // this guard.
                timeManager.parseDate(expirationDate, TimeManager.TimeFormat.YYYYMMDD)
            } catch (exception: Throwable) {
                null
            },
            imageModel = cardImageModel,
            miniature = miniature,
            state = generalStatus.toCardState(),
            description = name?.description,
            isHidden = isHidden,
            spentCreditAmount = disposedAmount?.toAmountModel()?.absoluteAmount(),
            balanceCredit = availableBalance?.toAmountModel(),
            outstandingBalance = relatedAccountData?.creditLimit?.toAmountModel(),
        )

        // Debit cards get no balance, available balance or credit limit from this DTO; all three
        // stay null.
        CardType.DEBIT -> DebitCardModel(
            id = virtualPan,
            alias = name?.userDefined,
            pan = maskedPan,
            expirationDate =
            try {
                timeManager.parseDate(expirationDate, TimeManager.TimeFormat.YYYYMMDD)
            } catch (exception: Throwable) {
                null
            },
            imageModel = cardImageModel,
            miniature = miniature,
            state = generalStatus.toCardState(),
            description = name?.description,
            isHidden = isHidden,
            balance = null,
            availableBalance = null,
            creditLimit = null
        )

        // Currency cards map to the prepaid model, and a null disposedAmount falls back to a zloty
        // amount instead of a null balance.
        CardType.CURRENCY -> PrepaidCardModel(
            id = virtualPan,
            alias = name?.userDefined,
            pan = maskedPan,
            expirationDate =
            try {
                timeManager.parseDate(expirationDate, TimeManager.TimeFormat.YYYYMMDD)
            } catch (exception: Throwable) {
                null
            },
            imageModel = cardImageModel,
            miniature = miniature,
            state = generalStatus.toCardState(),
            description = name?.description,
            isHidden = isHidden,
            balance = disposedAmount.toAmountModelOrDefault(),
        )

        // Charge cards carry no balance from this DTO.
        CardType.CHARGE -> ChargeCardModel(
            id = virtualPan,
            alias = name?.userDefined,
            pan = maskedPan,
            expirationDate =
            try {
                timeManager.parseDate(expirationDate, TimeManager.TimeFormat.YYYYMMDD)
            } catch (exception: Throwable) {
                null
            },
            imageModel = cardImageModel,
            miniature = miniature,
            state = generalStatus.toCardState(),
            description = name?.description,
            isHidden = isHidden,
            balance = null
        )
    }

/**
 * Builds a transaction for the given card whose status is always PENDING_SETTLEMENT. Unlike
 * toCardHistorySearchDto, the amount keeps its sign. It becomes a BigDecimal through its text
 * form, so the printed digits are kept exactly and 12.3 stays 12.3. The date parses have no
 * try/catch, so if parseDate throws, the exception reaches the caller.
 */
internal fun PolandAccountHistorySearchDTO.toCardTransactionModel(
    selectedCard: CardModel,
    currencyCode: String,
    timeManager: TimeManager
): CardTransactionModel = CardTransactionModel(
    id = getLpAsString(),
    card = selectedCard,
    title = transTitle,
    amount = BigDecimal(amount.toString()).toAmountModel(currencyCode),
    transactionDate = timeManager.parseDate(sourceDate, TimeManager.TimeFormat.YYYYMMDD),
    settlementDate = timeManager.parseDate(operTime, TimeManager.TimeFormat.YYYYMMDD),
    status = CoreCardTransactionStatus.PENDING_SETTLEMENT,
    isCheckedVisible = true,
    receiver = othCustName,
)

/**
 * The language falls back to "pl" when there is no current language or app language. phones holds
 * only the last four characters of virtualPan, so a value ending in 5678 gives ["5678"].
 */
fun PolandCardDTO.toChallengeNotificationRequest(
    challenge: String,
    currentLanguage: Language?
): ChallengeNotificationRequestDTO =
    ChallengeNotificationRequestDTO(
        packageId = 488,
        language = currentLanguage?.appLanguage?.language ?: "pl",
        phones = listOf(virtualPan.takeLast(4)),
        message = challenge
    )
