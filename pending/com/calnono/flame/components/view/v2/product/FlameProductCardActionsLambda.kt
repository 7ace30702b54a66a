/*
 * Builds the list item that shows a product card's action buttons and fades them in or out as the
 * list scrolls. The returned lambda derives visibility from the LazyListState, animates an alpha
 * toward 1 or 0 over 500 ms, and passes that alpha, the current dpState value and the modifier
 * from actionsModifier to ProductCardActions.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope as j_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import theme.FlameTheme

/**
 * Returns a lambda instead of composing directly, so the remember and the animation live in the
 * list item where it runs; dpState is read there, so a change to it recomposes that item.
 */
internal fun showProductItem(
    scope: j_2,
    isEnableActionButtons: Boolean,
    data: ProductCardData,
    accessibility: ProductCardAccessibility,
    interaction: ProductCardInteraction,
    theme: FlameTheme,
    lazyListState: LazyListState,
    dpState: MutableState<Dp>
): @Composable LazyItemScope.() -> Unit = {
    // The actions fade in once the second list item is visible.
    val isActionsVisible = remember {
        // derivedStateOf notifies readers only when the boolean flips, so scrolling that keeps the
        // same answer does not recompose the item; index 1 is the list's second item.
        derivedStateOf { lazyListState.layoutInfo.visibleItemsInfo.any { it.index == 1 } }
    }
    val actionsAlpha by animateFloatAsState(
        if (isActionsVisible.value) 1f else 0f,
        tween(500),
        label = "animate_actions"
    )
    ProductCardActions(
        actionsModifier(scope, dpState, data),
        isEnableActionButtons,
        dpState.value,
        actionsAlpha,
        data,
        accessibility,
        interaction,
        theme
    )
}
