/*
 * Builds a map of bar chart buckets for one category, emitted once as a single-value flow.
 * buildChartData drives three passes over one shared LinkedHashMap: addModelTransactions sums
 * every period of every subcategory into buckets keyed by formatPeriodKey; fillMissingPeriods adds
 * zero buckets for month steps from the oldest transaction month up to today that no bucket
 * already covers; clearEntries then nulls the expected value on buckets. Signed period totals are
 * split by the requested type, so spending counts only negative totals and income only positive
 * ones. The oldest transaction date must be non-null for both the accumulating and the filling
 * pass.
 */
package com.calnono.one.torladex.domain.usecase.chart

import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.extension.plus
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import currency.format.CurrencyFormatOptions
import sysafen.CategoryDetailModel
import sysafen.TorlaDexCategoryChartInfoModel
import sysafen.TorlaDexCategoryDetailInfoRequestModel as TorlaDexCategoryDetailInfoRequest
import sysafen.TorlaDexCategoryDetailPeriodModel as TorlaDexCategoryDetailPeriod
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTorlaDexCategoryDetailInfoUseCase(
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyFormatOptions,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexCategoryDetailInfoRequest, Map<CharSequence, TorlaDexCategoryChartInfoModel>>(dispatcherProvider) {

    /**
     * The whole map is computed inside the flow block, so the work runs when the flow is
     * collected, not when prepareFlow is called.
     */
    override fun prepareFlow(input: TorlaDexCategoryDetailInfoRequest): Flow<Map<CharSequence, TorlaDexCategoryChartInfoModel>> = flow {
        emit(buildChartData(input))
    }

    // Period keys ordered from the newest to the oldest
    private fun Map<CharSequence, Any>?.sortedKeys(): List<CharSequence> =
        this?.keys?.sortedByDescending { it.toString() } ?: emptyList()

    /**
     * Sets expected to null on every bucket except, for MONTHLY, the one whose key sorts highest.
     * The map is walked by insertion order, which is not chronological after filling, so the key
     * is found by sorting. An empty map skips the loop, so indexing the sorted list never runs.
     */
    fun clearEntries(
        barChartData: MutableMap<CharSequence, TorlaDexCategoryChartInfoModel>,
        tempTypeModel: TorlaDexViewTempTypeModel
    ) {
        for (category in barChartData.keys) {
            if (tempTypeModel == TorlaDexViewTempTypeModel.MONTHLY
                && category == barChartData.sortedKeys()[0]
            ) {
                continue
            }
            barChartData[category]?.expected = null
        }
    }


    /**
     * A null model or null subcategory list leaves the map untouched; otherwise every subcategory
     * writes into the same buckets, so periods sharing a key are summed across subcategories.
     */
    fun addModelTransactions(
        barChartData: MutableMap<CharSequence, TorlaDexCategoryChartInfoModel>,
        model: CategoryDetailModel?,
        type: TorlaDexInfoTypeModel,
        tempTypeModel: TorlaDexViewTempTypeModel,
        oldestTransactionDate: Calendar?
    ) {
        model?.subcategories?.forEach { subcategoryGroup ->
            this.accumulateTransactions(
                barChartData = barChartData,
                tempTypeModel = tempTypeModel,
                typeModel = type,
                oldestTransactionDate = oldestTransactionDate,
                data = subcategoryGroup.periods
            )
        }
    }

    /**
     * Works on a copy, so alignToQuarter and the day changes never touch the caller's calendar.
     * Example: a QUARTERLY date in month index 7 moves to month 6, day 1. Any type other than the
     * three calendar types returns the same fixed key, so all its periods share one bucket.
     */
    fun formatPeriodKey(
        temporalType: TorlaDexViewTempTypeModel,
        dateFrom: Calendar
    ): String {
        val currentDate = Calendar.getInstance().apply { time = dateFrom.time }

        when (temporalType) {
            TorlaDexViewTempTypeModel.MONTHLY -> {
                // Set date to first day of month
                currentDate.set(Calendar.DAY_OF_MONTH, 1)
            }
            TorlaDexViewTempTypeModel.QUARTERLY -> {
                alignToQuarter(currentDate)
                // Set date to first day of month
                currentDate.set(Calendar.DAY_OF_MONTH, 1)
            }
            TorlaDexViewTempTypeModel.ANNUAL -> {
                // Set date to first day of year
                currentDate.set(Calendar.DAY_OF_YEAR, 1)
            }
            else -> {
                return "custom"
            }
        }

        return timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(currentDate.time)
    }

    /**
     * Walks forward one month at a time from the first day of the oldest transaction's month. It
     * stops once the step passes today plus one day, so the current month is still visited.
     * Setting the time from a null oldestTransactionDate throws, so a date is required.
     */
    fun fillMissingPeriods(
        barChartData: MutableMap<CharSequence, TorlaDexCategoryChartInfoModel>,
        tempTypeModel: TorlaDexViewTempTypeModel,
        oldestTransactionDate: Calendar?
    ) {
        val now = Calendar.getInstance().apply {
            time = oldestTransactionDate?.time
            set(Calendar.DAY_OF_MONTH, 1)
        }

        val oldestTransactionCalendar = Calendar.getInstance().apply {
            time = oldestTransactionDate?.time
            set(Calendar.DAY_OF_MONTH, 1)
        }

        val todayPlusOneDay = timeManager.getToday().apply { add(Calendar.DAY_OF_YEAR, 1) }

        while (now.before(todayPlusOneDay)) {

            val end = Calendar.getInstance().apply {
                time = now.time
            }

            // QUARTERLY and ANNUAL also step by single months, so several steps map to one key.
            // The containment check lets only the first of those steps create the bucket, with
            // that month's start and end as its dates.
            val key = formatPeriodKey(tempTypeModel, now)

            when (tempTypeModel) {
                TorlaDexViewTempTypeModel.MONTHLY, TorlaDexViewTempTypeModel.QUARTERLY, TorlaDexViewTempTypeModel.ANNUAL -> {
                    end.add(Calendar.MONTH, 1)

                    val isAfterCurrentPeriod = end.after(oldestTransactionCalendar) || now.after(
                        oldestTransactionCalendar
                    )
                    val notAlreadyInMap = !barChartData.keys.contains(key)
                    if (isAfterCurrentPeriod && notAlreadyInMap) {
                        val periodData = createPeriodData(
                            periodDate = key,
                            dateToTest = now.time,
                            nextDate = end.time
                        )

                        // New buckets are appended after the ones built from transactions, using
                        // the default currency from coreConfig.
                        barChartData[key] = periodData
                    }

                    // Advances to the start of the next month; the loop's end test relies on this
                    // step.
                    now.time = end.time
                }
                else -> break
            }
        }

    }

    /**
     * Each period's bucket key comes from its dateFrom. An existing bucket is added to. Otherwise
     * a zero bucket is created with the period's own start, end and currency before the amount is
     * added.
     */
    private fun accumulateTransactions(
        barChartData: MutableMap<CharSequence, TorlaDexCategoryChartInfoModel>,
        tempTypeModel: TorlaDexViewTempTypeModel,
        typeModel: TorlaDexInfoTypeModel,
        oldestTransactionDate: Calendar?,
        data: List<TorlaDexCategoryDetailPeriod>
    ) {
        data.forEach { dateInfo ->
            val dateFrom = Calendar.getInstance().apply { time = dateInfo.dateFrom }
            val dateTo = Calendar.getInstance().apply { time = dateInfo.dateTo }
            // Skip periods that lie entirely before the oldest transaction
            if (!(dateFrom >= oldestTransactionDate!!) && (oldestTransactionDate > dateTo)) {
                return@forEach
            }
            val key = formatPeriodKey(tempTypeModel, dateFrom)
            barChartData[key].let {
                if (it != null) {
                    addToBucket(it, barChartData, typeModel, key, dateInfo)
                } else {
                    val periodData = createPeriodData(
                        periodDate = key,
                        dateToTest = dateInfo.dateFrom,
                        nextDate = dateInfo.dateTo,
                        currency = dateInfo.total.currency
                    )
                    addToBucket(periodData, barChartData, typeModel, key, dateInfo)
                }
            }
        }
    }

    /**
     * Both amounts start at zero in the given currency, which defaults to the one in coreConfig.
     */
    private fun createPeriodData(
        periodDate: String,
        dateToTest: Date,
        nextDate: Date,
        currency: CurrencyModel = coreConfig.currencyModel
    ): TorlaDexCategoryChartInfoModel {
        return TorlaDexCategoryChartInfoModel(
            periodDate,
            dateToTest,
            AmountModel(BigDecimal.ZERO, currency),
            AmountModel(BigDecimal.ZERO, currency),
            nextDate
        )
    }

    /**
     * Replaces the map entry with an updated copy rather than changing chartInfo, so the new total
     * is only visible through the map.
     */
    private fun addToBucket(
        chartInfo: TorlaDexCategoryChartInfoModel,
        barChartData: MutableMap<CharSequence, TorlaDexCategoryChartInfoModel>,
        typeModel: TorlaDexInfoTypeModel,
        key: String,
        period: TorlaDexCategoryDetailPeriod
    ) {
        val updated = when (typeModel) {
            // Spending types keep only outflows: a total of -40 adds 40, while a total of +25 adds
            // 0.
            TorlaDexInfoTypeModel.SPENT, TorlaDexInfoTypeModel.PAID ->
                chartInfo.copy(amount = chartInfo.amount + period.total.toExpenseAmount())
            // Income keeps only inflows: +25 adds 25, while -40 adds 0.
            TorlaDexInfoTypeModel.INCOME -> chartInfo.copy(amount = chartInfo.amount + period.total.toIncomeAmount())
        }
        barChartData[key] = updated
    }

    private fun AmountModel.toExpenseAmount(): AmountModel {
        return if (this.value > BigDecimal.ZERO) {
            AmountModel(BigDecimal.ZERO, this.currency)
        } else {
            this.absoluteAmount()
        }
    }

    private fun AmountModel.toIncomeAmount(): AmountModel {
        return if (value < BigDecimal.ZERO) {
            AmountModel(BigDecimal.ZERO, currency)
        } else {
            this
        }
    }

    /**
     * Months are zero-based here, so each branch snaps the month to the first month of its
     * three-month block.
     */
    private fun alignToQuarter(dateFromRequest: Calendar) {
        val month = dateFromRequest.get(Calendar.MONTH)
        if (month in 0..2) {
            dateFromRequest.set(Calendar.MONTH, 0) // ["January","February","March"]
        } else if (month in 3..5) {
            dateFromRequest.set(Calendar.MONTH, 3) // ["April","May","June"]
        } else if (month in 6..8) {
            dateFromRequest.set(Calendar.MONTH, 6) // ["July","August","September"]
        } else if (month in 9..11) {
            dateFromRequest.set(Calendar.MONTH, 9) // ["October","November","December"]
        }
    }

    private fun buildChartData(
        request: TorlaDexCategoryDetailInfoRequest
    ): Map<CharSequence, TorlaDexCategoryChartInfoModel> {
        val barChartData = LinkedHashMap<CharSequence, TorlaDexCategoryChartInfoModel>()

        // Real periods go in first, so they keep their own dates and currency. If filling ran
        // first, sums would land on month-long zero buckets in the default currency.
        addModelTransactions(
            barChartData,
            request.categories,
            request.type,
            request.typeTemporal,
            request.oldestTransactionDate
        )

        fillMissingPeriods(
            barChartData,
            request.typeTemporal,
            request.oldestTransactionDate
        )

        clearEntries(barChartData, request.typeTemporal)

        return barChartData
    }
}
