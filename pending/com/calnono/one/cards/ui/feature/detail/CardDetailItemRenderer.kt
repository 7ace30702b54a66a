/*
 * Renders one entry of the card detail list by index, drawing its item body with flagLocal set to
 * true.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.cards.detail.CardDetailItem
import app.theme.text.flagLocal
import theme.FlameTheme

private class CardDetailItemRenderer(
    private val items: List<Any?>,
    private val theme: FlameTheme,
    private val fragment: CardDetailFragment,
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException when the entry is not a CardDetailItem, and index
        // must be within items.
        val item = items[index] as CardDetailItem
        // Everything composed inside this block, including the item body, reads true for
        // flagLocal.
        CompositionLocalProvider(flagLocal provides true) {
            CardItemBody(theme, item, fragment).renderCardItem()
        }
    }
}
