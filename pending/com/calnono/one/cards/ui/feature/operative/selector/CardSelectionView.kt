/*
 * Wraps the card selection list in an Android view. Callers set the title description, the card
 * list and the press callback as properties, and renderContent passes them to the CardSelection
 * composable.
 */
package com.calnono.one.cards.ui.feature.operative.selector

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.cards.model.CardModel
import com.calnono.flame.components.bridge.ComposeWrapperView
import theme.FlameTheme

class CardSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Backed by Compose state, so assigning this or data recomposes the content that reads it.
     */
    var titleContentDescription: String by mutableStateOf("")
    var data: List<CardModel> by mutableStateOf(listOf())
    /**
     * A plain field, not state: a new value is picked up only at the next recomposition.
     */
    var onItemPressed: ((CardModel) -> Unit)? = null

    private fun ignoreItem(card: CardModel) { /* default empty action */ }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // A null callback is replaced by a no-op, so presses are then ignored.
        CardSelection(titleContentDescription, data, onItemPressed ?: ::ignoreItem)
    }
}
