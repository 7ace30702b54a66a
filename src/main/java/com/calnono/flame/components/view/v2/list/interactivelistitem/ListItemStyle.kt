package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Both defaults can be overridden; textColor and textStyle must be supplied, null included.
 */
interface ListItemStyle<T : Any> {
    /**
     * This indicates the expansion state of the additional info content.
     */
    val additionalInfoState: AdditionalInfoExpansionState
        get() = AdditionalInfoExpansionState.COLLAPSED

    /**
     * Use [includeBottomPadding] to determine whether the bottom padding should be added to the list item.
     *
     * The default value is `true`.
     */
    val includeBottomPadding: Boolean
        get() = true

    val textColor: Color?
    val textStyle: TextStyle?
}
