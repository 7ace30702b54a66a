/*
 * Draws one card detail item: a theme-sized gap, then the view that matches the item's subtype.
 * Info, action and tooltip items render their views with the item as receiver. Date items first
 * format their date through the fragment's date context and settings, then render with the
 * formatted result as receiver. The fragment is read only for those two date inputs.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.datetime.formatDateText
import detail.CardDetailActionItemView
import detail.CardDetailDateItemView
import detail.CardDetailInfoItemView
import app.cards.detail.CardDetailItem
import app.cards.detail.CardDetailItem.CardDetailActionItem
import app.cards.detail.CardDetailItem.CardDetailDateItem
import app.cards.detail.CardDetailItem.CardDetailInfoItem
import app.cards.detail.CardDetailItem.CardDetailTooltipItem
import detail.CardDetailTooltipItemView
import theme.FlameTheme

internal class CardItemBody(
    private val theme: FlameTheme,
    private val item: CardDetailItem,
    private val fragment: CardDetailFragment,
) {
    @Composable
    fun renderCardItem() {
        // The gap comes before every item type, so consecutive items are always separated by
        // itemGap.
        Spacer(Modifier.height(theme.spacing.itemGap()))
        // The when has no else branch, so an item that matches none of these subtypes draws only
        // the gap.
        when (item) {
            is CardDetailInfoItem -> {
                with(item) { CardDetailInfoItemView() }
            }

            is CardDetailActionItem -> {
                with(item) { CardDetailActionItemView() }
            }

            is CardDetailTooltipItem -> {
                with(item) { CardDetailTooltipItemView() }
            }

            is CardDetailDateItem -> {
                // formatDateText takes the context, the item's date and format, then the settings;
                // its result becomes the receiver, while the item is also passed explicitly.
                with(
                    formatDateText(
                        fragment.dateFormatContext(),
                        item.date,
                        item.dateFormat,
                        fragment.dateFormatSettings(),
                    )
                ) { CardDetailDateItemView(item) }
            }
        }
    }
}
