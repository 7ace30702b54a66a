/*
 * Holds the state of an incomes and expenses card: the two amounts, an optional forecast,
 * accessibility descriptions, and bar-chart data with its display flags. As a data class, its
 * equality and copy() cover all fourteen fields.
 */
package com.calnono.one.torladex.ui.feature.home

import app.chart.OneBarLinearGraphHorizontalItem as BarLinearGraphHorizontalItem
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexProductCategoryStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel

/**
 * No field has a default, so every construction must pass all fourteen values. showForecast is
 * independent of forecast, so the flag can be true while forecast is null.
 */
public data class IncomesExpensesComposeModel(
    val incomeAmount: AmountModel,
    val expensesAmount: AmountModel,
    val showTotalizatorIncomesExpenses: Boolean,
    val forecast: AmountModel?,
    val incomeCardContentDescription: CharSequence?,
    val expensesCardContentDescription: CharSequence?,
    val showBarChart: Boolean,
    val viewTempTypeModel: TorlaDexViewTempTypeModel,
    val barChartData: List<BarLinearGraphItem>,
    val barChartHorizontalData: BarLinearGraphHorizontalItem?,
    val showBarChartAlert: Boolean,
    val showForecast: Boolean,
    val updatedText: CharSequence?,
    val categorizationStatus: TorlaDexProductCategoryStatusModel?
)
