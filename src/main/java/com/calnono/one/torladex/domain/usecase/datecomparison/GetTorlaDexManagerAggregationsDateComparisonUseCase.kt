/*
 * Turns the repository's manager aggregations into a chart map keyed by period, with one bucket
 * per month, quarter or year, or one shared custom bucket. prepareFlow makes one repository call
 * and, on success, hands the list to aggregateByDate; a failure passes through with its error.
 * accumulateTransactions uses addAmount to write each aggregation into the bucket named by
 * formatPeriodKey. fillMissingPeriods then adds zero buckets from createEmptyPeriod for periods
 * with no data. All helpers mutate the one shared map, and both passes key through
 * formatPeriodKey, so filled gaps never duplicate buckets that hold data.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import currency.format.CurrencyFormatOptions
import sysafen.TorlaDexManagerAggregationsModel as TorlaDexManagerAggregations
import sysafen.TorlaDexManagerAggregationsRequestModel as TorlaDexManagerAggregationsRequest
import sysafen.ManagerAggregationsChartItemModel
import sysafen.ManagerAggregationsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di.bindings.OffersRepository
import app.core.result.Result2
import products.sync.ProductsSyncResult
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class GetTorlaDexManagerAggregationsDateComparisonUseCase(
    private val torlaDexRepository: OffersRepository,
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyFormatOptions,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorlaDexManagerAggregationsRequest,
        Result2<Map<CharSequence, ManagerAggregationsChartItemModel>, ProductsSyncResult>>(dispatcherProvider) {

    override fun prepareFlow(
        input: TorlaDexManagerAggregationsRequest
    ): Flow<Result2<Map<CharSequence, ManagerAggregationsChartItemModel>, ProductsSyncResult>> = flow {
        val result = torlaDexRepository.getManagerAggregations(input)
        emit(
            when (result) {
                is Result2.Success -> Result2.Success(
                    aggregateByDate(result.data, input)
                )

                is Result2.Failure -> {
                    Result2.Failure(
                        error = result.error
                    )
                }
            }
        )
    }

    /**
     * mutableMapOf keeps insertion order, so buckets with data come first in the order they are
     * met, and filled gaps are appended after them. If no aggregation has models, nothing runs and
     * the result is empty.
     */
    private fun aggregateByDate(
        aggregations: List<TorlaDexManagerAggregations>,
        input: TorlaDexManagerAggregationsRequest
    ): MutableMap<CharSequence, ManagerAggregationsChartItemModel> {
        val barChartData = mutableMapOf<CharSequence, ManagerAggregationsChartItemModel>()

        // Each non-empty aggregation triggers a pass over every aggregation followed by a gap
        // fill. addAmount overwrites values and fillMissingPeriods only adds absent keys, so
        // repeated passes leave the same map as a single pass.
        aggregations.filterTo(destination = mutableListOf()) {
            it.managerAggregationsModels.isNotEmpty()
        }
            .onEach { aggregationsListModel: TorlaDexManagerAggregations ->
                aggregations.forEach { aggregation: TorlaDexManagerAggregations ->
                    accumulateTransactions(
                        barChartData = barChartData,
                        tempTypeModel = input.viewTypeModel,
                        typeModel = aggregation.type,
                        oldestTransactionDate = input.dateFrom,
                        data = aggregation.managerAggregationsModels
                    )
                }
                fillMissingPeriods(
                    barChartData = barChartData,
                    tempTypeModel = input.viewTypeModel,
                    dateTo = input.dateTo,
                    oldestTransactionDate = input.dateFrom
                )
            }
        return barChartData
    }

    /**
     * Accumulate transactions in the appropriate bucket based on the temporality type
     */
    private fun accumulateTransactions(
        barChartData: MutableMap<CharSequence, ManagerAggregationsChartItemModel>,
        tempTypeModel: TorlaDexViewTempTypeModel,
        typeModel: TorlaDexInfoTypeModel,
        oldestTransactionDate: Calendar,
        data: List<ManagerAggregationsModel>
    ) {
        /**
         * Copy of the oldest transaction date, used as the lower bound for the aggregations
         */
        val processedPeriodStart =
            Calendar.getInstance().apply { this.time = oldestTransactionDate.time }

        data.forEach { aggregationData: ManagerAggregationsModel ->
            val aggregationFrom = Calendar.getInstance().apply {
                this.time = aggregationData.dateFrom
            }
            val aggregationTo = Calendar.getInstance().apply {
                this.time = aggregationData.dateTo
            }

            // An aggregation is skipped only when both its start and its end fall before
            // processedPeriodStart, so a range that overlaps the lower bound is kept.
            if (aggregationFrom < processedPeriodStart &&
                processedPeriodStart > aggregationTo
            ) {
                return@forEach
            }

            // The key comes from the aggregation's own start, so a range that overlaps the lower
            // bound lands in the bucket of that start, which can precede the bucket of
            // input.dateFrom.
            val periodKey = formatPeriodKey(
                temporalType = tempTypeModel,
                dateFrom = aggregationFrom
            )

            val existingPeriod = barChartData[periodKey]

            // Both branches end in addAmount. A new bucket differs only in starting from zero
            // amounts with this aggregation's dateFrom and dateTo, and later aggregations with the
            // same key keep those bounds.
            if (existingPeriod != null) {
                addAmount(
                    period = existingPeriod,
                    map = barChartData,
                    model = typeModel,
                    periodKey = periodKey,
                    aggregationData = aggregationData
                )
            } else {
                val newPeriod = createEmptyPeriod(
                    periodDate = periodKey,
                    dateToTest = aggregationData.dateFrom,
                    nextDate = aggregationData.dateTo
                )
                addAmount(
                    period = newPeriod,
                    map = barChartData,
                    model = typeModel,
                    periodKey = periodKey,
                    aggregationData = aggregationData
                )
            }
        }
    }

    /**
     * Align the date to the start of the quarter
     */
    private fun alignToQuarterStart(dateFromRequest: Calendar) {
        // Mutates the Calendar in place using the zero-based Calendar.MONTH, so month 7 becomes 6
        // and month 2 becomes 0. The day is left unchanged, and the caller resets it afterwards.
        when (dateFromRequest.get(Calendar.MONTH)) {
            in 0..2 -> {
                dateFromRequest.set(Calendar.MONTH, 0)
            }

            in 3..5 -> {
                dateFromRequest.set(Calendar.MONTH, 3)
            }

            in 6..8 -> {
                dateFromRequest.set(Calendar.MONTH, 6)
            }

            in 9..11 -> {
                dateFromRequest.set(Calendar.MONTH, 9)
            }
        }
    }

    /**
     * Set the amounts of the given info type on the period
     */
    private fun addAmount(
        period: ManagerAggregationsChartItemModel,
        map: MutableMap<CharSequence, ManagerAggregationsChartItemModel>,
        model: TorlaDexInfoTypeModel,
        periodKey: String,
        aggregationData: ManagerAggregationsModel
    ) {
        // Replaces the fields for this info type on a copy rather than adding to them, then stores
        // the copy under periodKey, so two aggregations of one type in a bucket leave only the
        // later amounts. INCOME sets only income, while PAID and SPENT also set their forecast
        // fields, and all other fields keep their previous values.
        map[periodKey] = when (model) {
            TorlaDexInfoTypeModel.INCOME -> {
                period.copy(income = aggregationData.totalAmount)
            }

            TorlaDexInfoTypeModel.PAID -> {
                period.copy(
                    paid = aggregationData.totalAmount,
                    forecastPaid = aggregationData.expectedAmount
                )
            }

            TorlaDexInfoTypeModel.SPENT -> {
                period.copy(
                    spend = aggregationData.totalAmount,
                    forecastSpend = aggregationData.expectedAmount
                )
            }
        }
    }

    /**
     * Format the period key based on the temporal type and date
     */
    private fun formatPeriodKey(
        temporalType: TorlaDexViewTempTypeModel,
        dateFrom: Calendar
    ): String {
        // Works on a copy because alignToQuarterStart and the day resets mutate it, and
        // fillMissingPeriods passes its loop Calendar in here.
        val calendar: Calendar = Calendar.getInstance().apply { this.time = dateFrom.time }

        when (temporalType) {
            TorlaDexViewTempTypeModel.MONTHLY -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            }

            TorlaDexViewTempTypeModel.QUARTERLY -> {
                alignToQuarterStart(calendar)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            }

            TorlaDexViewTempTypeModel.ANNUAL -> {
                // Setting DAY_OF_YEAR to 1 moves to the first day of the same year, so every date
                // in a year yields one key.
                calendar.set(Calendar.DAY_OF_YEAR, 1)
            }

            else -> {
                // Every other view type shares the single key "custom", so all of its data
                // collapses into one bucket.
                return "custom"
            }
        }
        // Only the date reaches the key, so different times of day on the same aligned date map to
        // one key.
        return timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD)
            .format(calendar.time)
    }

    /**
     * Create an empty period for when there's no data for a specific period
     */
    private fun createEmptyPeriod(
        periodDate: String,
        dateToTest: Date,
        nextDate: Date
    ): ManagerAggregationsChartItemModel {
        // Income, spend and paid start at zero in the currency from coreConfig, and the period
        // bounds are stored as given.
        val zeroAmount = BigDecimal.ZERO
        return ManagerAggregationsChartItemModel(
            period = periodDate,
            dateFrom = dateToTest,
            dateTo = nextDate,
            income = AmountModel(value = zeroAmount, currency = coreConfig.currencyModel),
            spend = AmountModel(value = zeroAmount, currency = coreConfig.currencyModel),
            paid = AmountModel(value = zeroAmount, currency = coreConfig.currencyModel)
        )
    }

    /**
     * Fill in any missing periods that don't have data
     * This ensures continuous chart data
     */
    private fun fillMissingPeriods(
        barChartData: MutableMap<CharSequence, ManagerAggregationsChartItemModel>,
        tempTypeModel: TorlaDexViewTempTypeModel,
        oldestTransactionDate: Calendar,
        dateTo: Calendar
    ) {
        // The walk starts on the first day of the start month, and oldestDate2 keeps that same
        // starting point for the range check below.
        val periodDate = Calendar.getInstance().apply { this.time = oldestTransactionDate.time }

        periodDate.set(Calendar.DAY_OF_MONTH, 1)
        var oldestDate2 = Calendar.getInstance().apply { this.time = oldestTransactionDate.time }
        oldestDate2.set(Calendar.DAY_OF_MONTH, 1)

        // The walk ends at today plus one day, as given by timeManager, not at dateTo, so months
        // up to and including the current one are filled. A start later than that bound fills
        // nothing.
        val endDate = timeManager.getToday().apply { add(Calendar.DAY_OF_YEAR, 1) }

        while (periodDate.before(endDate)) {
            val nextDate =
                Calendar.getInstance().apply { this.time = periodDate.time }
            val periodKey = formatPeriodKey(
                temporalType = tempTypeModel,
                dateFrom = periodDate
            )

            when (tempTypeModel) {
                TorlaDexViewTempTypeModel.MONTHLY,
                TorlaDexViewTempTypeModel.QUARTERLY,
                TorlaDexViewTempTypeModel.ANNUAL -> {
                    // Steps one month whatever the view type, so for quarterly and annual views
                    // several months share a key, and the contains check keeps only the first,
                    // whose bounds span one month. Example: quarterly from month 1 to month 4 maps
                    // months 1 and 2 to the bucket of month 0, and months 3 and 4 to the bucket of
                    // month 3.
                    nextDate.add(Calendar.MONTH, 1)
                    if (nextDate.after(oldestDate2) || periodDate.after(oldestDate2)) {
                        if (!barChartData.keys.contains(periodKey)) {
                            barChartData[periodKey] = createEmptyPeriod(
                                periodKey,
                                periodDate.time,
                                nextDate.time
                            )
                        }
                    }
                    periodDate.time = nextDate.time
                }

                else -> {
                    // A custom view gets at most one bucket, spanning from the first of the start
                    // month to dateTo, and the loop stops after this single step.
                    if (barChartData[periodKey] == null) {
                        barChartData[periodKey] = createEmptyPeriod(
                            periodDate = periodKey,
                            dateToTest = oldestDate2.time,
                            nextDate = dateTo.time
                        )
                    }
                    break
                }
            }
        }
    }
}
