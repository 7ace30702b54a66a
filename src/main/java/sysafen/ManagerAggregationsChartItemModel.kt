/*
 * Holds one period's figures for a manager aggregation chart: a period label, a start date and
 * optional end date, income, spend and paid amounts, and two optional forecast amounts that
 * default to null.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

/**
 * Spend, paid and both forecasts are var, and data-class equals and hashCode include them, so
 * changing one after storing the item in a hash-based collection changes its hash.
 */
data class ManagerAggregationsChartItemModel(val period: String,
                                             val dateFrom: Date,
                                             val dateTo: Date?,
                                             val income: AmountModel,
                                             var spend: AmountModel,
                                             var paid: AmountModel,
                                             var forecastSpend: AmountModel? = null,
                                             var forecastPaid: AmountModel? = null) {
    override fun toString(): String {
        return "ManagerAggregationsChartItemModel(period=$period, dateFrom=$dateFrom, dateTo=$dateTo, income=$income, spend=$spend, paid=$paid, forecastSpend=$forecastSpend, forecastPaid=$forecastPaid)"
    }
}
