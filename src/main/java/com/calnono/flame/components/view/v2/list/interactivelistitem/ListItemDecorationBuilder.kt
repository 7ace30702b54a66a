/*
 * Copies a decoration's values into mutable fields, lets only the chevron flag be changed, and
 * builds a new SimpleListItemDecoration from them.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class ListItemDecorationBuilder(source: ListItemDecoration? = null) {

    /**
     * Without a source these become COLLAPSED, true and true from the interface defaults on
     * EmptyListItemDecoration, and text colour and style stay null.
     */
    private var additionalInfoState: AdditionalInfoExpansionState =
        source?.additionalInfoState ?: EmptyListItemDecoration.additionalInfoState
    private var includeBottomPadding: Boolean = source?.includeBottomPadding ?: EmptyListItemDecoration.includeBottomPadding
    private var showChevron: Boolean = source?.isShowChevron ?: EmptyListItemDecoration.isShowChevron
    private var textColor: Color? = source?.textColor
    private var textStyle: TextStyle? = source?.textStyle

    fun setShowChevron(showChevron: Boolean) {
        this.showChevron = showChevron
    }

    fun build(): ListItemDecoration = SimpleListItemDecoration(
        additionalInfoState = additionalInfoState,
        includeBottomPadding = includeBottomPadding,
        showChevron = showChevron,
        textColor = textColor,
        textStyle = textStyle
    )
}
