/*
 * Turns manager aggregation data from the offers repository into a map of chart bars keyed by
 * period, and emits it as one result from a flow. prepareFlow fetches once. On success,
 * buildBarChartData folds each aggregation type's entries into shared bars through
 * accumulateTransactions and applyAmount. fillEmptyPeriods then adds zero bars for missing months,
 * quarters or years up to today. formatPeriodKey builds the keys for both passes, so a filled bar
 * lands on the same key as a real one instead of duplicating it. Amounts are clamped by sign, and
 * new bars start at zero in the configured currency.
 */
package com.calnono.one.torladex.domain.usecase.chart

import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel.INCOME
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel.PAID
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel.SPENT
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel.ANNUAL
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel.MONTHLY
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel.QUARTERLY
import currency.format.CurrencyFormatOptions
import products.sync.ProductsSyncResult as RepositoryError
import sysafen.TorlaDexManagerAggregationsModel as TorlaDexManagerAggregations
import sysafen.TorlaDexManagerAggregationsRequestModel as TorlaDexManagerAggregationsRequest
import sysafen.ManagerAggregationsChartItemModel
import sysafen.ManagerAggregationsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di.bindings.OffersRepository
import app.core.result.Result2
import java.math.BigDecimal
import java.util.Calendar
import java.util.Calendar.APRIL
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.DECEMBER
import java.util.Calendar.JANUARY
import java.util.Calendar.JULY
import java.util.Calendar.JUNE
import java.util.Calendar.MARCH
import java.util.Calendar.MONTH
import java.util.Calendar.OCTOBER
import java.util.Calendar.SEPTEMBER
import java.util.Date

class GetTorlaDexManagerAggregationsUseCase(
    private val torlaDexRepository: OffersRepository,
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyFormatOptions,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<TorlaDexManagerAggregationsRequest, Result2<Map<CharSequence, ManagerAggregationsChartItemModel>, RepositoryError>>(
    dispatcherProvider,
) {

    /**
     * Emits exactly one value per collection: either the built chart map or the repository's error
     * passed through unchanged.
     */
    override fun prepareFlow(input: TorlaDexManagerAggregationsRequest):
            Flow<Result2<Map<CharSequence, ManagerAggregationsChartItemModel>, RepositoryError>> = flow {
        val result = torlaDexRepository.getManagerAggregations(input)
        val torlaDexModels = when (result) {
            is Result2.Success -> Result2.Success(buildBarChartData(result.data, input))
            is Result2.Failure -> Result2.Failure(result.error)
        }
        emit(torlaDexModels)
    }

    private fun buildBarChartData(
        response: List<TorlaDexManagerAggregations>,
        request: TorlaDexManagerAggregationsRequest
    ): Map<CharSequence, ManagerAggregationsChartItemModel> {
        // This map is shared by every type in the response, so PAID, INCOME and SPENT entries for
        // the same period key end up in one bar.
        val barChartData = mutableMapOf<CharSequence, ManagerAggregationsChartItemModel>()
        // The request start is both the lower bound for accepted entries and the point where
        // empty-period filling begins.
        val oldestTransactionDate = request.dateFrom
        response.forEach { torlaDexModel ->
            accumulateTransactions(
                barChartData,
                request.viewTypeModel,
                torlaDexModel.type,
                oldestTransactionDate,
                torlaDexModel.managerAggregationsModels,
            )
        }
        // Runs after all types are merged, so it only adds keys that no real entry produced.
        fillEmptyPeriods(barChartData, request.viewTypeModel, oldestTransactionDate, request.dateTo)

        return barChartData
    }

    private fun accumulateTransactions(
        barChartData: MutableMap<CharSequence, ManagerAggregationsChartItemModel>,
        temporalType: TorlaDexViewTempTypeModel,
        torlaDexTypeModel: TorlaDexInfoTypeModel,
        dateFrom: Calendar,
        itemsList: List<ManagerAggregationsModel>,
    ) {
        val labelDate = Calendar.getInstance()
        labelDate.time = dateFrom.time
        itemsList.forEach { transaction ->
            val dateToTest = Calendar.getInstance()
            dateToTest.time = transaction.dateFrom
            val nextDate = Calendar.getInstance()
            nextDate.time = transaction.dateTo

            // Keeps an entry that starts on or after the request start, or that ends on or after
            // it; only an entry lying wholly before the request start is dropped.
            if (dateToTest >= labelDate || labelDate <= nextDate) {
                // The key comes from the entry's start date, so an entry spanning two periods
                // counts only in the one it starts in.
                val periodDate = formatPeriodKey(temporalType, dateToTest)
                val barData = barChartData[periodDate]

                val updatedTransaction = if (barData != null) {
                    applyAmount(
                        torlaDexTypeModel,
                        transaction,
                        barData
                    )
                } else {
                    // A new bar takes the entry's own start and end dates. An existing bar keeps
                    // the dates of whichever entry or type created it first.
                    val createdBarData = createBarData(periodDate, transaction.dateFrom, transaction.dateTo)
                    applyAmount(
                        torlaDexTypeModel,
                        transaction,
                        createdBarData
                    )
                }
                barChartData[periodDate] = updatedTransaction
            }
        }
    }

    /**
     * Builds the bar key by moving a copy of the date to the start of its month, quarter or year
     * and formatting it with the YYYYMMDD format. For example, 17 August in quarterly view moves
     * to 1 July, so every date from July to September shares one key. Any other view type
     * collapses to the single key "custom".
     */
    private fun formatPeriodKey(
        temporalType: TorlaDexViewTempTypeModel,
        dateFrom: Calendar
    ): String {
        return when (temporalType) {

            MONTHLY, QUARTERLY, ANNUAL -> {
                var period = Calendar.getInstance()
                period.time = dateFrom.time
                // Move the date to the first day of its period to build the key
                when (temporalType) {
                    MONTHLY -> {
                        period.set(DAY_OF_MONTH, 1)
                    }
                    QUARTERLY -> {
                        roundToQuarterStart(period)
                        period.set(DAY_OF_MONTH, 1)
                    }
                    ANNUAL -> {
                        period.set(DAY_OF_YEAR, 1)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                timeManager.instanceDateFormat(YYYYMMDD).format(period.time)
            }

            else -> {
                "custom"
            }
        }
    }

    /**
     * Sets, rather than adds, the fields for the given type and leaves the other fields as they
     * are. A second entry of the same type for the same key therefore replaces the first value.
     * Forecast fields take expectedAmount as given, with no sign handling.
     */
    private fun applyAmount(
        torlaDexTypeModel: TorlaDexInfoTypeModel,
        transaction: ManagerAggregationsModel,
        barData: ManagerAggregationsChartItemModel
    ) = when (torlaDexTypeModel) {
        PAID -> barData.copy(
            paid = transaction.totalAmount.toExpenseAmount(),
            forecastPaid = transaction.expectedAmount
        )

        INCOME -> barData.copy(
            income = transaction.totalAmount.toIncomeAmount()
        )

        SPENT -> barData.copy(
            spend = transaction.totalAmount.toExpenseAmount(),
            forecastSpend = transaction.expectedAmount
        )
    }

    /**
     * Keeps only the outflow side: -40 becomes 40 through absoluteAmount, while 25 becomes 0 in
     * the same currency.
     */
    private fun AmountModel.toExpenseAmount() =
        if(value > BigDecimal.ZERO) AmountModel(BigDecimal.ZERO, currency) else this.absoluteAmount()

    /**
     * The mirror of toExpenseAmount: -15 becomes 0 and 30 stays 30.
     */
    private fun AmountModel.toIncomeAmount() =
        if(value < BigDecimal.ZERO) AmountModel(BigDecimal.ZERO, currency) else this

    /**
     * Walks month by month from the first day of the request start's month until the date is no
     * longer before tomorrow, adding a zero bar for each key not yet in the map. In quarterly and
     * annual views several months share a key, so only the first month that reaches a missing key
     * creates it, and that bar gets that month's one-month range as its dates. For other view
     * types it adds at most one "custom" bar and stops.
     */
    private fun fillEmptyPeriods(
        barChartData: MutableMap<CharSequence, ManagerAggregationsChartItemModel>,
        temporalType: TorlaDexViewTempTypeModel,
        oldestTransactionDate: Calendar,
        dateTo: Calendar,
    ) {
        var labelDate = Calendar.getInstance()
        labelDate.time = oldestTransactionDate.time
        labelDate.set(DAY_OF_MONTH, 1)
        val fourthMonth = Calendar.getInstance()
        fourthMonth.time = oldestTransactionDate.time
        fourthMonth.set(DAY_OF_MONTH, 1)
        // Today plus one day, so the month containing today is still visited; for period views the
        // walk ends at today whatever request.dateTo says.
        val lastDate = timeManager.getToday().apply { add(DAY_OF_YEAR, 1) }
        while (labelDate.before(lastDate)) {
            val nextDate = Calendar.getInstance()
            nextDate.time = labelDate.time
            val periodDate = formatPeriodKey(temporalType, labelDate)
            when (temporalType) {
                MONTHLY, QUARTERLY, ANNUAL -> {
                    // Stepping one month at a time works for all three period types, because
                    // formatPeriodKey maps each month to its month, quarter or year key.
                    nextDate.add(MONTH, 1)
                    if ((nextDate.after(fourthMonth) || labelDate.after(fourthMonth)) &&
                        periodDate !in barChartData.keys
                    ) {
                        val barData = createBarData(periodDate, labelDate.time, nextDate.time)
                        barChartData[periodDate] = barData
                    }

                    // Advancing labelDate here is what ends the loop, so it must happen on every
                    // pass through this branch.
                    labelDate.time = nextDate.time
                }
                else -> {
                    if (barChartData[periodDate] == null) {
                        // The custom bar spans from the first of the start month to
                        // request.dateTo, which is the only place dateTo is used in this method.
                        val barData = createBarData(periodDate, fourthMonth.time, dateTo.time)
                        barChartData[periodDate] = barData
                    }
                    // Custom views have a single key, so no further iteration is needed.
                    break
                }
            }

        }
    }

    /**
     * New bars start with zero income, spend and paid in the configured currency, so applyAmount
     * and the fill pass can treat every bar alike.
     */
    private fun createBarData(
        periodDate: String,
        dateToTest: Date,
        nextDate: Date,
    ) = ManagerAggregationsChartItemModel(
        period = periodDate,
        dateFrom = dateToTest,
        dateTo = nextDate,
        income = AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),
        spend = AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),
        paid = AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),
    )

    /**
     * Changes only the month of the given Calendar, in place, to the first month of its quarter
     * (for example May becomes April); formatPeriodKey sets the day to 1 afterwards.
     */
    private fun roundToQuarterStart(dateFromRequest: Calendar) {

        when (dateFromRequest.get(MONTH)) {
            in JANUARY..MARCH -> {
                dateFromRequest.set(MONTH, JANUARY)
            }
            in APRIL..JUNE -> {
                dateFromRequest.set(MONTH, APRIL)
            }
            in JULY..SEPTEMBER -> {
                dateFromRequest.set(MONTH, JULY)
            }
            in OCTOBER..DECEMBER -> {
                dateFromRequest.set(MONTH, OCTOBER)
            }
        }
    }
}
