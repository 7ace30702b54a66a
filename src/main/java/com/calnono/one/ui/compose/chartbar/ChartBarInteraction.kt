/*
 * Groups the chart's optional callbacks; each defaults to null, which leaves that event without a
 * handler.
 */
package com.calnono.one.ui.compose.chartbar

data class ChartBarInteraction(
    val onClickPreviousArrow: (() -> Unit)? = null,
    val onClickNextArrow: (() -> Unit)? = null,
    val onClickBarItem: ((ChartBarItemData) -> Unit)? = null,
    val onClickRetry: (() -> Unit)? = null,
    val onClickTotalizator: (() -> Unit)? = null,
    val onAnimationFinished: (() -> Unit)? = null,
)
