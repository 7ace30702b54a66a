/*
 * Groups a budget amount with its minimum and maximum amounts.
 */
package com.calnono.one.domain.model.common

data class GeneralBudgetModel(val value: AmountModel, val minValue: AmountModel, val maxValue: AmountModel)
