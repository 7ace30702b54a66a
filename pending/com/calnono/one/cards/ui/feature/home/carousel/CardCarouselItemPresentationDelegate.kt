/*
 * Holds shared values for carousel items (five fixed tag strings, a credit-warning mapper, default
 * actions and the pound currency) and a composable that shows a card's tag row and, separately, a
 * hidden-amount tag.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import androidx.compose.runtime.Composable
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.model.common.CurrencyModel

private val carouselItemTags = CardCarouselColors(
    "containerTag",
    "expandableCardTag",
    "cardTag",
    "contentDescription",
    "aliasContentDescription"
)

private val cardDetailMapper: CardDetailMapper = object : CardDetailMapper {
    // Below 95% of the credit limit there is no warning; above 100% the card is over its limit.
    override fun getCreditWarning(creditProportion: Float): CreditCardWarning = when {
        creditProportion < 0.95f -> CreditCardWarning.NO_WARNING
        // A proportion of exactly 0.95 or 1.0 lands here, so only values above 1.0 give the
        // over-limit warning.
        creditProportion <= 1.0f -> CreditCardWarning.CLOSE_TO_LIMIT_WARNING
        else -> CreditCardWarning.OVER_LIMIT_WARNING
    }
}

private val defaultCardActions = CardCarouselItemActions()

private val POUND_CARD: CurrencyModel = CurrencyModel.POUND

@Composable
fun TagsContent(
    card: CardState,
    hasVirtual: Boolean,
    hasBlock: Boolean,
    cardAlias: String?,
    hasInactive: Boolean,
    isCardCarousel: Boolean,
    hasAmountHidden: Boolean,
    onDeactivateCard: (CardState) -> Unit = {},
    onAmountVisibility: () -> Unit = {},
) {
    // A null or empty alias shows no tag unless the card is virtual.
    if (hasVirtual || cardAlias?.isNotEmpty() == true) {
        TagContent(card, hasBlock, hasInactive, isCardCarousel, cardAlias = cardAlias, onDeactivateCard = onDeactivateCard)
    }
    // This is checked on its own, so both tags can appear together.
    if (hasAmountHidden) {
        hiddenTagContent(hasInactive, hasBlock, onAmountVisibility = onAmountVisibility)
    }
}
