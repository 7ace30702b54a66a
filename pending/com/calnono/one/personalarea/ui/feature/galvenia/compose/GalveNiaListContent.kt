/*
 * A LazyListScope builder that forwards the theme, items and per-item composable unchanged into
 * galveNiaView. The invoke override lets an instance be passed wherever a LazyListScope lambda is
 * expected.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import theme.FlameTheme

internal class GalveNiaListContent(
    private val theme: FlameTheme,
    private val composeItems: GalveNiaComposeItems,
    private val itemContent: @Composable (CustomizeItem.ItemBase) -> Unit
) : (LazyListScope) -> Unit {

    fun buildLazyList(scope: LazyListScope) = with(scope) {
        // All of the customize content goes into one b block through galveNiaView.
        b {
            galveNiaView(theme, composeItems, itemContent)
        }
    }

    /**
     * Delegates so that the function-type call and a direct call to buildLazyList behave the same.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        buildLazyList(lazyListScope)
    }
}
