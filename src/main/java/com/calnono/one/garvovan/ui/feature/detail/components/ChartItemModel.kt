/*
 * Holds the text and amount for one chart item: period, titles, content description, amount and
 * whether it is selected.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import com.calnono.one.domain.model.common.AmountModel

data class ChartItemModel(
    val period: CharSequence,
    val title: CharSequence,
    val totalizatorTitle: CharSequence,
    val contentDescription: CharSequence,
    val amount: AmountModel,
    val selected: Boolean
)
