/*
 * Immutable chart entry data except maxEntry, the only var, which defaults to null and can be set
 * after construction.
 */
package com.calnono.one.torladex.ui.feature.savings

import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal

data class ChartItemComposeModel(
    val period: CharSequence,
    val title: CharSequence,
    val totalizatorTitle: CharSequence,
    val contentDescription: CharSequence,
    val amount: AmountModel,
    val selected: Boolean,
    val percentOfIncome: Int,
    var maxEntry: BigDecimal? = null
)
