/*
 * Renders one debit card in a RecyclerView carousel by placing a Compose layout inside the row's
 * binding. bind builds that layout from the item plus the formatters, callbacks and settings given
 * to the constructor, then tags the root view with the row's 1-based layout position.
 * announceSelection is a separate call that moves accessibility focus to the row only when the
 * item is selected.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import androidx.compose.runtime.CompositionLocalProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DisabledCardStyle
import com.calnono.one.cards.ui.databinding.ItemOneCardCarouselBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import app.logging4.Logger2.logWithCallStack
import app.resources5.LocalizedStrings
import text.resolveString
import app.theme.text.flagLocal
import app.common.view.setAccessibilityFocus

internal class DebitCardViewHolder(
    val timeManager: TimeManager,
    val stringLoader: LocalizedStrings,
    val cardDecorator: CardDetailMapper,
    val onCvvClick: () -> Unit,
    val onPanClick: (String, String) -> Unit,
    val onStatusTagClick: (CardState, String) -> Unit,
    val onExpandableCardClick: () -> Unit,
    val onHideTagClick: () -> Unit,
    val callback: CardCarouselCallback,
    val isDiscreetModeEnabled: Boolean,
    private val binding: ItemOneCardCarouselBinding,
    val coreConfig: CurrencyFormatOptions,
    val inactiveCardType: DisabledCardStyle
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaces the row's whole Compose content on every call. cardAnimationType defaults to
     * NO_CLICK, so a call that leaves it out asks for no click animation.
     */
    fun bind(
        position: Int,
        item: DebitCardCarouselItem,
        cardAnimationType: UpdatePlasticCardAnimation.ZoomAnimationType =
            UpdatePlasticCardAnimation.ZoomAnimationType.NO_CLICK
    ) {
        binding.composeView.setContent {
            // Runs whenever this content composes and logs the alias and position, for example
            // "Visa - 2". A null alias prints as "null".
            logWithCallStack("Carrousel", "${item.alias} - $position")
            CompositionLocalProvider(flagLocal provides true) {
                CardCarouselItemLayout(
                    CardCarouselTags(
                        "debit_container",
                        "imgDebitCard",
                        "cardsHomeProductDebitCard",
                        buildContentDescription(item.alias, item.isSelected),
                        resolveString(cardDecorator.getCashLabelRes(item.isCash))
                    ),
                    CardCarouselFormatters(stringLoader, timeManager, cardDecorator),
                    position,
                    item,
                    cardAnimationType,
                    CardCarouselActions(
                        callback,
                        onCvvClick,
                        onPanClick,
                        { state, value -> onStatusTagClick(state, value) },
                        { onHideTagClick() },
                        { onExpandableCardClick() }
                    ),
                    coreContent = {
                        DebitCardCoreContent(
                            item,
                            coreConfig.formatOptions,
                            cardDecorator,
                            isDiscreetModeEnabled
                        )
                    },
                    disabledCardStyle = inactiveCardType
                )
            }
        }
        // Uses layoutPosition rather than the position argument, so the tag follows the
        // RecyclerView's latest layout.
        applyRootTag(layoutPosition)
    }

    private fun applyRootTag(position: Int) {
        // Position 0 gives the tag "debitCardCarousel + 1", with the plus sign kept as literal
        // text.
        binding.root.tag = "debitCardCarousel + ${position + 1}"
    }

    fun announceSelection(item: DebitCardCarouselItem) {
        // Does nothing for an unselected item, so this method never clears focus.
        if (item.isSelected) binding.root.setAccessibilityFocus()
    }
}
