/*
 * Lays out the all-shortcuts screen as a column, with a full-width surface holding an optional
 * search field above the caller's content. The surface's shadow elevation comes from a derived
 * state read from a lazy list state remembered here, so the shadow recomposes only when the
 * derived value changes. Searches are passed to the action model along with the hint text.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import allshortcuts.AllShortcutsViewActionModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.theme2.AppColorPalette
import app.common.view.isAccessibilityEnabled
import theme.FlameTheme

@Composable
fun AllShortcutsView(
    theme: FlameTheme,
    model: AllShortcutsViewActionModel,
    hintForIds: String,
    content: @Composable () -> Unit
) {
    val scrollState = rememberLazyListState()
    // Shadow elevation follows the first item's scroll offset, capped at the medium spacing
    val translationY = remember {
        derivedStateOf {
            // The pixel offset is reused as a dp number with no density conversion. An offset of 5
            // gives 5.dp unless medium spacing is smaller. Once any later item is first, the
            // elevation stays at medium.
            if (scrollState.firstVisibleItemIndex == 0) minOf(
                Dp(scrollState.firstVisibleItemScrollOffset.toFloat()),
                theme.spacing.medium
            ) else theme.spacing.medium
        }
    }
    Column(
        modifier = Modifier.background(color = AppColorPalette.color06),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = translationY.value
                )
                .zIndex(zIndex = if (!LocalContext.current.isAccessibilityEnabled) 1f else 0f)
        ) {
            if (model.showSearchInput()) {
                SearchInput(
                    theme,
                    hint = hintForIds,
                    onSearch = remember(model, hintForIds) {
                        { query: String -> model.onNewSearch(query, hintForIds) }
                    }
                )
            }
        }
        content()
    }
}
