/*
 * Immutable decoration values produced by ListItemDecorationBuilder, with value equality over all
 * five fields.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import java.util.Objects

internal class SimpleListItemDecoration(
    override val additionalInfoState: AdditionalInfoExpansionState,
    override val includeBottomPadding: Boolean,
    private val showChevron: Boolean,
    override val textColor: Color?,
    override val textStyle: TextStyle?
) : ListItemDecoration {

    /**
     * Exposes the private showChevron in place of the interface default of true.
     */
    override val isShowChevron: Boolean
        get() = showChevron

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another SimpleListItemDecoration can be equal, even if another ListItemDecoration
        // reports identical values.
        if (other !is SimpleListItemDecoration) return false
        return additionalInfoState == other.additionalInfoState &&
            includeBottomPadding == other.includeBottomPadding &&
            showChevron == other.showChevron &&
            textColor == other.textColor &&
            textStyle == other.textStyle
    }

    /**
     * Hashes the same five fields that equals compares, so equal decorations hash alike.
     */
    override fun hashCode(): Int = Objects.hash(
        additionalInfoState,
        includeBottomPadding,
        showChevron,
        textColor,
        textStyle
    )

    /**
     * Prints as SimpleDecoration with the stored field names.
     */
    override fun toString(): String {
        return "SimpleDecoration(" +
            "additionalInfoState=$additionalInfoState, " +
            "includeBottomPadding=$includeBottomPadding, " +
            "showChevron=$showChevron, " +
            "textColor=$textColor, " +
            "textStyle=$textStyle" +
            ")"
    }
}
