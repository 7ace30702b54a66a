/*
 * Converts card domain models into carousel items and header data for a card home screen.
 * toCardUIModel checks the concrete card model type and sends credit, debit and prepaid cards to
 * the dedicated mappers below. Any other type goes to a CardUIModelFactory that the caller
 * supplies. The status-tag and CVV/PAN flags are read from the wrapper, while selection and
 * PAN-icon visibility come from the caller. toImageData uses the same type split to pick which
 * amount becomes the header text and which image key goes with it.
 */
package app.cardui

import app.lanvodex.RealTimeOffer
import app.cards.model.CardModel
import app.cards.model.CardModelWrapper
import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import com.calnono.one.cards.ui.feature.home.carousel.BannerRtoCarouselItem
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselItem
import com.calnono.one.cards.ui.feature.home.carousel.CreditCardCarouselItem
import com.calnono.one.cards.ui.feature.home.carousel.DebitCardCarouselItemModel
import com.calnono.one.cards.ui.feature.home.carousel.PrepaidCardCarouselItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import card.model2.CardHeaderScrollModel
import formatting.formatCurrency

private const val CREDIT_CARD_IMG = "imgCreditCard"
private const val PREPAID_CARD_IMG = "imgPrepaidCard"
/**
 * Debit cards show no header amount; toImageData pairs this key with a null amount.
 */
private const val DEBIT_CARD_IMG = ""

/**
 * The offer's own id becomes the banner id, and the whole offer travels with the item.
 */
fun RealTimeOffer.toCarouselItem() =
    BannerRtoCarouselItem(
        id = id,
        realTimeOffer = this,
    )

fun CardModelWrapper.toCardUIModel(
    isSelectedCard: Boolean,
    cardModelUIMapperDecorator: CardUIModelFactory,
    isPanIconDisplayed: Boolean
): CardCarouselItem =
    when (val cardModel = this.cardModel) {
        is CreditCardModel -> {
            // cardModel is smart-cast by the when subject, so popUpMessageId is read from the
            // concrete credit type, while both enable flags come from the wrapper itself.
            cardModel.toCreditCardUIModel(
                isEnabledStatusTag,
                isEnabledCvvPan,
                isSelectedCard,
                isPanIconDisplayed,
                cardModel.popUpMessageId,
            )
        }

        is DebitCardModel -> {
            // Debit is the only branch that forwards a cash flag taken from the model.
            cardModel.toDebitCardUIModel(
                isEnabledStatusTag,
                isEnabledCvvPan,
                isSelectedCard,
                isPanIconDisplayed,
                cardModel.isCash,
                cardModel.popUpMessageId,
            )
        }

        is PrepaidCardModel -> {
            cardModel.toPrepaidCardUIModel(
                isEnabledStatusTag,
                isEnabledCvvPan,
                isSelectedCard,
                isPanIconDisplayed,
                cardModel.popUpMessageId,
            )
        }

        else -> {
            // Only four arguments follow cardModel, so popupMessageID takes the interface default
            // of null, and these cards get no popup message from this path.
            cardModelUIMapperDecorator.createUIModel(
                cardModel,
                isEnabledStatusTag,
                isEnabledCvvPan,
                isSelectedCard,
                isPanIconDisplayed,
            )
        }
    }

/**
 * The selection, status-tag and CVV/PAN flags are passed by position after cardState, so their
 * order must match the item constructor. A model without an image yields a null image URL.
 */
fun CreditCardModel.toCreditCardUIModel(
    isEnabledStatusTag: Boolean,
    isEnabledCvvPan: Boolean,
    isSelectedCard: Boolean,
    isPanIconDisplayed: Boolean,
    popupMessageID: String,
) = CreditCardCarouselItem(
    id = id,
    alias = alias,
    pan = pan,
    expiration = expirationDate,
    image = image?.absoluteUrl,
    cardState = cardState,
    isSelectedCard,
    isEnabledStatusTag,
    isEnabledCvvPan,
    isPanIconDisplayed = isPanIconDisplayed,
    isHidden = isHidden,
    popupMessage = popupMessageID,
    currentBalance = currentBalance,
    availableAmount = availableAmount,
    creditLimitAmount = creditLimitAmount,
    pendingState = pendingAmount,
)

/**
 * Same shared fields as the credit mapper, with spend and limit amounts in place of balances and
 * isCash supplied by the caller.
 */
fun DebitCardModel.toDebitCardUIModel(
    isEnabledStatusTag: Boolean,
    isEnabledCvvPan: Boolean,
    isSelectedCard: Boolean,
    isPanIconDisplayed: Boolean,
    isCash: Boolean,
    popupMessageID: String,
) = DebitCardCarouselItemModel(
    id = id,
    alias = alias,
    pan = pan,
    expiration = expirationDate,
    image = image?.absoluteUrl,
    cardState = cardState,
    isSelectedCard,
    isEnabledStatusTag,
    isEnabledCvvPan,
    isPanIconDisplayed = isPanIconDisplayed,
    isHidden = isHidden,
    popupMessage = popupMessageID,
    isCash = isCash,
    totalSpent = totalSpent,
    debitLimitAmount = debitLimitAmount,
    atmLimitAmount = atmLimitAmount,
)

/**
 * isCash is always null for prepaid items, whatever the model holds.
 */
fun PrepaidCardModel.toPrepaidCardUIModel(
    isEnabledStatusTag: Boolean,
    isEnabledCvvPan: Boolean,
    isSelectedCard: Boolean,
    isPanIconDisplayed: Boolean,
    popupMessageID: String,
) = PrepaidCardCarouselItem(
    id = id,
    alias = alias,
    pan = pan,
    expiration = expirationDate,
    image = image?.absoluteUrl,
    cardState = cardState,
    isSelectedCard,
    isEnabledStatusTag,
    isEnabledCvvPan,
    isPanIconDisplayed = isPanIconDisplayed,
    isHidden = isHidden,
    popupMessage = popupMessageID,
    isCash = null,
    spentAmount = spentAmount,
    availableAmount = availableAmount,
)

/**
 * The caller's url and defaultCardImage pass through unchanged, and the card type decides the
 * amount and image key.
 */
fun CardModel.toImageData(
    cardModelUIMapperDecorator: CardUIModelFactory,
    url: String,
    defaultCardImage: Int,
    enableDiscreetMode: Boolean,
    currencyModel: CurrencyModel
): CardHeaderScrollModel {
    // A missing credit balance or prepaid available amount becomes an AmountModel carrying only
    // the given currency, so the header still shows formatted text; for example, a credit card
    // with a null currentBalance yields that default amount paired with CREDIT_CARD_IMG.
    val imageAmountWithKey = when (this) {
        is CreditCardModel ->
            (currentBalance ?: AmountModel(currency = currencyModel)) to CREDIT_CARD_IMG

        is PrepaidCardModel ->
            (availableAmount ?: AmountModel(currency = currencyModel)) to PREPAID_CARD_IMG

        is DebitCardModel -> null to DEBIT_CARD_IMG
        else -> cardModelUIMapperDecorator.imageFor(this)
    }

    val imageAmount: AmountModel? = imageAmountWithKey.first
    val key: String? = imageAmountWithKey.second

    // A null alias becomes an empty string.
    val alias = alias.orEmpty()

    // A null amount gives empty text. This happens for debit cards and when the factory's imageFor
    // returns no amount.
    val text: CharSequence = imageAmount?.formatCurrency(enableDiscreetMode = enableDiscreetMode) ?: ""

    // defaultCardImage is stored as cardImageCoreCash.
    return CardHeaderScrollModel(
        url = url,
        alias = alias,
        text = text,
        keyAccountImage = key,
        cardImageCoreCash = defaultCardImage,
    )
}
