/*
 * Builds spoken descriptions for a chart bar and for its icons from the item and its selection
 * state. Every label comes from stringResource, so both methods must run inside composition.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.runtime.Composable
import app.common.view.formatAmountText
import app.resources5.ResourceIds2
import com.calnono.one.presentation.extension.TypeFormat
import androidx.compose.ui.res.stringResource as i_2

data class ChartBarAccessibility(
    val mainContentDescription: String? = null,
    val importantForAccessibility: Boolean = true,
    val fontScaling: Boolean = false
) {

    @Composable
    fun getBarItemContentDescription(item: ChartBarItemData, isSelected: Boolean): String {
        // A null or blank accessibility title falls back to the plain axis title; for example, ""
        // and "  " both pick axisXTitle.
        val xTitle = if (item.axisXTitleAccessibility.isNullOrBlank()) {
            item.axisXTitle
        } else {
            item.axisXTitleAccessibility
        }
        // Parts are joined with '\n', and one also follows each value, so the result always ends
        // with a newline.
        return buildString {
            append(xTitle)
            append('\n')
            append(item.totalizatorTitle)
            append('\n')
            // The selection status is read out as a localized selected or not-selected string.
            append(
                i_2(
                    if (isSelected) ResourceIds2.selectedDescription
                    else ResourceIds2.notSelectedDescription
                )
            )
            append('\n')
            // Each value reads as its type title, a space, and the amount formatted without
            // decimals and with million formatting. With no values, the text stops after the
            // status line.
            item.values.forEach {
                append(
                    it.type.title + " " + it.value.formatAmountText(
                        typeFormat = TypeFormat.WITHOUT_DECIMAL, millionFormat = true
                    )
                )
                append('\n')
            }
        }
    }

    @Composable
    fun getIconStatusAccessibility(iconResId: Int, isSelected: Boolean): String {
        val statusResId = if (isSelected) ResourceIds2.iconSelectedDescription
        else ResourceIds2.iconNotSelectedDescription
        // The icon's own label comes first, then one space, then the localized selected or
        // not-selected icon status.
        return i_2(iconResId) + " " + i_2(statusResId)
    }
}
