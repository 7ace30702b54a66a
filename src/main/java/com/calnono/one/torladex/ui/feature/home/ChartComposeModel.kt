/*
 * Carries what one chart card needs: an optional title, icon, amount and messages, the chart
 * items, two accessibility descriptions, and annotated help text whose tag may be null.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.compose.ui.text.AnnotatedString
import torladex.chart.CategoryItem
import com.calnono.one.domain.model.common.AmountModel

data class ChartComposeModel(
    val title: CharSequence?,
    val icon: Int?,
    val amount: AmountModel?,
    val items: List<CategoryItem.CategoryBase>,
    val wrongDataAmountMessage: CharSequence?,
    val noDataAmountMessage: CharSequence?,
    val chartContentDescription: CharSequence,
    val chartInfoContentDescription: CharSequence,
    val helpInfoText: AnnotatedString,
    val helpInfoTag: CharSequence?
)
