/*
 * Renders the model's options as a shortcuts row inside a lazy list item. Each click is forwarded
 * to onOptionClick.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementComposeModel
import com.calnono.one.components.view.shortcut.OneShortcutsViewCompose

class NextSettlementOptionsContent(private val model: CardNextSettlementComposeModel,
                                   private val onOptionClick: (Int) -> Unit) {

    @Composable
    fun LazyItemScope.Content() {
        // When options is null nothing is emitted, so the item takes no space. The Int from a
        // click is passed through unchanged.
        model.options?.let { options ->
            OneShortcutsViewCompose(
                data = options,
                onShortcutClick = onOptionClick,
                accessibilityTag ="nextSettlementOptions",
            )
        }
    }
}
