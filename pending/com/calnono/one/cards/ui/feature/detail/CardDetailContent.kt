/*
 * Renders the card header image for a lazy list item by handing both texts and the card to the
 * fragment.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cards.model.CardModel

private class CardDetailContent(
    private val fragment: CardDetailFragment,
    private val firstText: String,
    private val secondText: String,
    private val card: CardModel,
) {
    @Composable
    fun renderContent(scope: LazyItemScope) {
        // Running inside with(fragment) makes showCardHeaderImage callable on the fragment as
        // receiver.
        with(fragment) {
            showCardHeaderImage(firstText, secondText, card)
        }
    }
}
