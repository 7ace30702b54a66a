/*
 * Holds one reusable sample content lambda that draws ContentComposable inside a column scope.
 */
package com.calnono.one.components.view.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

internal object ExpandableColumnComposables {
    
    /**
     * Both arguments pass unchanged to ContentComposable.
     */
    val exampleContent: @Composable ColumnScope.(isContentVisible: Boolean, focusRequester: FocusRequester) -> Unit =
        { isContentVisible: Boolean, focusRequester: FocusRequester ->
            ContentComposable(isContentVisible, focusRequester)
        }
}
