/*
 * Builds the list item that shows the card's foldable content. The returned lambda reads dpState
 * and isOpen while composing, so a change to either recomposes the item, and it gives
 * ProductCardContent a callback that scrolls the list through scrollListToState.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import theme.FlameTheme

/**
 * The scroll callback is remembered per coroutineScope and lazyListState, so the same instance
 * survives recompositions; it reads isOpen.value when invoked rather than when created, so it sees
 * the open state at call time.
 */
internal fun showFoldableContentItem(
    theme: FlameTheme,
    text: String,
    data: ProductCardData,
    isFoldable: Boolean,
    accessibility: ProductCardAccessibility,
    decoration: ProductCardDecoration,
    interaction: ProductCardInteraction,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    content: @Composable () -> Unit,
    dpState: MutableState<Dp>,
    isOpen: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    ProductCardContent(
        theme,
        dpState.value,
        text,
        data,
        isFoldable,
        isOpen.value,
        accessibility,
        decoration,
        interaction,
        remember(coroutineScope, lazyListState) {
            { scrollListToState(coroutineScope, lazyListState, isOpen.value) }
        },
        content
    )
}
