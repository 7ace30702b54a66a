/*
 * Holds one bar's labels, accessibility description, expense amount and an optional forecast that
 * defaults to null.
 */
package app.chart

import com.calnono.one.domain.model.common.AmountModel

data class OneBarChartEntry(
    val period: CharSequence,
    val title: CharSequence,
    val periodContentDescription: CharSequence,
    val expenses: AmountModel,
    val forecast: AmountModel? = null
)
