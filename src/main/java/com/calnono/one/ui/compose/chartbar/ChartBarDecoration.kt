/*
 * Holds the bar chart's display options, each with a default, so callers set only what differs.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.ui.text.TextStyle

data class ChartBarDecoration(
    val axisYTextStyle: TextStyle? = null,
    val axisXTextStyle: TextStyle? = null,
    val axisXTextStyleSelected: TextStyle? = null,
    val axisYDividers: Int = 5,
    val needAxisY: Boolean = true,
    val defaultIndexBarSelected: Int = 0,
    val status: ChartBarStatusType = ChartBarStatusType.NONE,
    val nextEnabled: Boolean = true,
    val previousEnabled: Boolean = true,
    val needLegend: Boolean = true,
    val needTotalizator: Boolean = true,
    val applyAnimationOnRecomposition: Boolean = true,
) {

    /**
     * Only the LOADING status counts as loading, so NONE and every other status give false.
     */
    val isLoading: Boolean get() = status == ChartBarStatusType.LOADING
}
