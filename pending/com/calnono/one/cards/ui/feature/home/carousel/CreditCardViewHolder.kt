/*
 * Renders one credit card carousel entry as a RecyclerView row whose content is Compose inside the
 * bound layout. renderItem sets new composable content that wraps cardCarouselItem in a provider
 * forcing increased text contrast. It passes fixed accessibility identifiers, a CardHelpers
 * bundle, a CardActions bundle built from the constructor lambdas, and creditCardCoreContent as
 * the inner body. It then tags the root view with the row's position. focusIfSelected can be
 * called separately to move accessibility focus onto the row.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import app.common.view.setAccessibilityFocus
import androidx.compose.runtime.CompositionLocalProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DisabledCardStyle
import com.calnono.one.cards.ui.databinding.ItemOneCardCarouselBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.logging4.Logger2.logWithCallStack
import theme.LocalIncreaseTextContrast

/**
 * Holds only injected collaborators and callbacks; per-item data arrives through renderItem, so
 * one holder can be rebound to different items.
 */
internal class CreditCardViewHolder(
    val timeManager: TimeManager,
    val stringLoader: LocalizedStrings,
    val cardDecorator: CardDetailMapper,
    val cvvAction: () -> Unit,
    val panAction: (String, String) -> Unit,
    val statusTagAction: (CardState, String) -> Unit,
    val expandableCardAction: () -> Unit,
    val hiddenTagAction: () -> Unit,
    val callback: CardCarouselCallback,
    val enableDiscreetMode: Boolean = false,
    private val binding: ItemOneCardCarouselBinding,
    val cardWarningAction: (CreditCardWarning) -> Unit,
    val inactiveCardType: DisabledCardStyle
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the whole composition of composeView, so the last call's item, index and
     * animation type win.
     */
    @Suppress("LongParameterList")
    fun renderItem(
        index: Int,
        item: CreditCardCarouselItem,
        zoomAnimationType: UpdatePlasticCardAnimation.ZoomAnimationType = UpdatePlasticCardAnimation.ZoomAnimationType.NO_CLICK,
    ) {
        binding.composeView.setContent {
            // This sits inside the composable lambda, so it logs alias and index whenever this
            // content composes, not only once per bind.
            logWithCallStack("Carrousel", "${item.alias} - $index")
            // Every composable nested here reads LocalIncreaseTextContrast as true, whatever value
            // an outer scope provided.
            CompositionLocalProvider(LocalIncreaseTextContrast provides true) {
                cardCarouselItem(
                    CardCarouselAccessibility(
                        context = "credit_container",
                        image = "imgCreditCard",
                        name = "cardsHomeProductCreditCard",
                        accessibilityDescription = buildContentDescription(item.alias, item.isSelected),
                        tapToSeeMore = StringLoader.getString(ResourceIds2.cardsCarouselTapToSeeMore),
                    ),
                    CardHelpers(
                        stringLoader = stringLoader,
                        timeManager = timeManager,
                        cardDecorator = cardDecorator
                    ),
                    index = index,
                    item = item,
                    zoomAnimationType = zoomAnimationType,
                    cardActions = CardActions(
                        callback = callback,
                        cvvAction = cvvAction,
                        panAction = panAction,
                        tagAction = { cardState, cardId ->
                            statusTagAction.invoke(cardState, cardId)
                        },
                        hideTagAction = {
                            hiddenTagAction.invoke()
                        },
                        expandableCardAction = {
                            expandableCardAction.invoke()
                        }
                    ),
                    innerContent = {
                        creditCardCoreContent(
                            item = item,
                            cardDecorator = cardDecorator,
                            cardWarningAction = cardWarningAction,
                            enableDiscreetMode = enableDiscreetMode
                        )
                    },
                    inactiveCardStyle = inactiveCardType
                )
            }
        }

        // setContent returns without waiting for composition, so the tag is set right away using
        // the holder's current layoutPosition.
        setPositionTag(layoutPosition)
    }
    private fun setPositionTag(position: Int) {
        // The tag is one-based and keeps the literal " + ", so layout position 0 gives
        // "creditCardCarousel + 1" and position 2 gives "creditCardCarousel + 3".
        binding.root.tag = "creditCardCarousel + ${position + 1}"
    }

    fun focusIfSelected(item: CreditCardCarouselItem) {
        // Does nothing for unselected items and never clears focus already given to another row.
        if (item.isSelected) binding.root.setAccessibilityFocus()
    }
}
