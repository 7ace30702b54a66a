/*
 * Turns monthly income and paid aggregations into bar chart items, and groups category
 * transactions into day sections for display. buildChartItems takes the first INCOME entry and the
 * first PAID entry. It pads each with zero months through fillMissingMonths and turns every month
 * into an AggregationItem with buildMonthItem. It then merges both series on their YYYYMMDD period
 * key, giving one ChartItem per month with the newest first. groupByDate and toTransactionItem are
 * a separate path that builds day headers and transaction rows.
 */
package app.mybusiness.aggregation

import app.chart.BarLinearGraphEntry
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import app.common.view.capitalize
import app.datetime.formatDate
import app.datetime.formatDateText
import app.globalposition.model.ManagerAggregationsModel
import app.globalposition.model.MyBusinessManagerAggregationsModel
import Tm.CategoryTransaction
import Tm.IncomesExpensesDayModel
import Tm.TransactionItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isToday
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.mybusiness.domain.model.MyBusinessInfoTypeModel
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Builds zero-amount entries for every month from dateFrom until today that has no aggregation yet.
private fun fillMissingMonths(
    models: List<ManagerAggregationsModel>,
    dateFrom: String,
    timeManager: TimeManager,
    currency: CurrencyModel
): List<ManagerAggregationsModel> {
    // If the string cannot be parsed, current starts as null, the loop never runs and no filler
    // months are returned.
    val start = timeManager.fromString(dateFrom, TimeFormat.YYYYMMDD)

    val today = timeManager.getToday()
    val result = mutableListOf<ManagerAggregationsModel>()
    // current is the same object as start, not a copy, so the month additions below move start
    // forward as well.
    var current = start

    // Filler months are produced only up to the month before today; today's own month is added
    // only if the loop step lands before today.
    while (current != null && current.before(today)) {
        val targetTime = current.time

        // A month counts as present only if an existing dateFrom equals the stepped date exactly,
        // including its time part.
        val exists = models.find { it.dateFrom == targetTime }
        if (exists == null) {
            result.add(
                ManagerAggregationsModel(
                    dateFromAux = targetTime,
                    dateFrom = targetTime,
                    totalAmountIncome = AmountModel(BigDecimal.ZERO, currency),
                    totalAmount = AmountModel(BigDecimal.ZERO, currency)
                )
            )
        }

        // Stepping by calendar month keeps the same day of month where it exists. For example, a
        // start three months back with data for only its first month yields zero entries for the
        // later months the loop visits.
        current.add(Calendar.MONTH, 1)
    }

    return result
}

/**
 * Returns true when the first INCOME entry or the first PAID entry has at least one aggregation.
 * Null elements never match, because their type reads as null.
 */
fun List<MyBusinessManagerAggregationsModel?>.hasMovements() = find {
    it?.type == MyBusinessInfoTypeModel.INCOME
}?.managerAggregationsModels.orEmpty().isNotEmpty()
        || find {
    it?.type == MyBusinessInfoTypeModel.PAID
}?.managerAggregationsModels.orEmpty().isNotEmpty()

/**
 * Builds one chart item per month, newest first. The selected item is the one whose period equals
 * periodSelected, or the newest month when periodSelected is null.
 */
fun List<MyBusinessManagerAggregationsModel?>.buildChartItems(
    dateFrom: String,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    currency: CurrencyModel,
    periodSelected: String?
): List<ChartItem> {
    // Only the first INCOME entry is used; if there is none, the income series is empty.
    val incomeAux = find { it?.type == MyBusinessInfoTypeModel.INCOME }
        ?.let {
            copyInstance(
                it,
                fillMissingMonths(
                    it.managerAggregationsModels, dateFrom, timeManager, currency
                )
            )
        }
        ?.managerAggregationsModels
        ?.map {
            buildMonthItem(
                model = it,
                type = MyBusinessInfoTypeModel.INCOME,
                timeManager,
                stringLoader,
                currency
            )
        }
        .orEmpty()

    // The PAID series is built the same way, so both series cover the same filler months from
    // dateFrom.
    val paidAux = find {
        it?.type == MyBusinessInfoTypeModel.PAID
    }?.let {
        copyInstance(
            it,
            fillMissingMonths(
                it.managerAggregationsModels, dateFrom, timeManager, currency
            )
        )
    }?.managerAggregationsModels?.map {
        buildMonthItem(
            model = it,
            type = MyBusinessInfoTypeModel.PAID,
            timeManager,
            stringLoader,
            currency
        )
    }.orEmpty()

    // groupBy keeps the order in which keys first appear, so after the descending sort the groups
    // stay newest first. Months are matched by their formatted period string, not by the Date
    // value.
    val aggregations: List<AggregationItem> =
        (incomeAux + paidAux).sortedWith(compareByDescending { it.periodDate })
            .groupBy { it.period }
            .map { (_, month) ->
                val pending = month.first()
                // Each month takes its income from its INCOME item and its expenses from its PAID
                // item. If a side is missing, the value falls back to the first item, whose total
                // for the other type is already zero. For example, a month with only a PAID item
                // gets income 0.
                AggregationItem(
                    periodDate = pending.periodDate,
                    period = pending.period,
                    boxTitle = pending.boxTitle,
                    chartTitle = pending.chartTitle,
                    periodContentDescription = pending.periodContentDescription,
                    incomeTotal = month.find { it.type == MyBusinessInfoTypeModel.INCOME }
                        ?.incomeTotal ?: pending.incomeTotal,
                    expensesTotal = month.find { it.type == MyBusinessInfoTypeModel.PAID }
                        ?.expensesTotal ?: pending.expensesTotal
                )
            }

    // Null totals become zero amounts in the item's currency, so incomesTotal and expensesTotal
    // are never null.
    return aggregations.mapIndexed { index, aggregationItem ->
        val incomesTotal = aggregationItem.incomeTotal ?: AmountModel(BigDecimal.ZERO, currency)
        val expensesTotal = aggregationItem.expensesTotal ?: AmountModel(BigDecimal.ZERO, currency)
        ChartItem(
            boxTitle = aggregationItem.boxTitle,
            incomesTotal = incomesTotal,
            expensesTotal = expensesTotal,
            oneBarLinearGraphItem = BarLinearGraphItem(
                barItemChart = BarLinearGraphEntry(
                    period = aggregationItem.period,
                    title = aggregationItem.chartTitle,
                    contentDescriptionPeriod = aggregationItem.periodContentDescription,
                    valueIncome = aggregationItem.incomeTotal,
                    contentDescriptionRevenue = stringLoader.getString(ResourceIds2.resourceIdRevenue).toString(),
                    valueExpense = aggregationItem.expensesTotal,
                    contentDescriptionExpense = stringLoader.getString(ResourceIds2.resourceIdExpense).toString(),
                    maximumValue = maxOf(
                        aggregationItem.incomeTotal?.value ?: BigDecimal.ZERO,
                        aggregationItem.expensesTotal?.value ?: BigDecimal.ZERO
                    ).let {
                        // The graph scale is the larger of the two values. For example, income 500
                        // and expenses 300 give a maximum of 500.
                        AmountModel(it, currency)
                    }
                ),
                isSelected = if (periodSelected != null)
                    periodSelected == aggregationItem.period
                else index == 0
            )
        )
    }
}

// Same type, with the given entries appended to the aggregations.
private fun copyInstance(
    item: MyBusinessManagerAggregationsModel,
    newList: List<ManagerAggregationsModel>
) =
    MyBusinessManagerAggregationsModel(
        type = item.type,
        managerAggregationsModels = item.managerAggregationsModels + newList
    )

/**
 * Groups transactions by their date in order of first appearance. Today's group is labelled with
 * the given text; any other group gets a label of the form day, uppercased short month (root
 * locale), " | ", capitalized weekday.
 */
fun List<CategoryTransaction>.groupByDate(
    timeManager: TimeManager,
    today: AnnotatedString
): List<IncomesExpensesDayModel> =
    groupBy { it.date }.map { (date, transactionsForTheDay) ->
        IncomesExpensesDayModel(
            date = when {
                date.isToday() -> today.toString()
                else -> buildString {
                    append(
                        formatDate(
                            timeManager,
                            date,
                            TimeFormat.DD
                        )
                    )
                    append(" ")
                    append(
                        formatDate(
                            timeManager,
                            date,
                            TimeFormat.MMM
                        ).uppercase(Locale.ROOT)
                    )
                    append(" | ")
                    append(
                        formatDate(
                            timeManager,
                            date,
                            TimeFormat.EEEE
                        ).capitalize()
                    )
                }
            },
            transactions = transactionsForTheDay.map { it.toTransactionItem() }
        )
    }

/**
 * A null productNumber becomes an empty string.
 */
private fun CategoryTransaction.toTransactionItem() =
    TransactionItem(
        description = description,
        productNumber = productNumber.orEmpty(),
        total = total
    )

/**
 * Builds one month for a single series. period is the YYYYMMDD key that buildChartItems groups on
 * and compares with periodSelected. The total of the other type is always zero.
 */
private fun buildMonthItem(
    model: ManagerAggregationsModel,
    type: MyBusinessInfoTypeModel,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    currency: CurrencyModel
) : AggregationItem =
    AggregationItem(
        type = type,
        periodDate = model.dateFrom,
        period = formatDate(timeManager, model.dateFrom, TimeFormat.YYYYMMDD),
        boxTitle = formatMonthLabel(
            model.dateFrom, timeManager,
            if (isYearToday(timeManager, yearOf(model.dateFrom)))
                TimeFormat.MMMM
            else TimeFormat.MMMM_COMMA_YYYY,
            stringLoader
        ),
        chartTitle = formatMonthLabel(
            model.dateFrom, timeManager,
            if (isJanuary(monthOf(model.dateFrom)))
                TimeFormat.MMM_YY
            else TimeFormat.MMM,
           stringLoader
        ),
        periodContentDescription = formatMonthLabel(
            model.dateFrom, timeManager,
            TimeFormat.MMMM_COMMA_YYYY,
           stringLoader
        ),
        incomeTotal = if (type == MyBusinessInfoTypeModel.INCOME) {
            // Income amounts below zero are shown as zero.
            if (model.totalAmount.isNegative)
                AmountModel(BigDecimal.ZERO, currency)
            else
                model.totalAmount
        } else {
            AmountModel(BigDecimal.ZERO, currency)
        },
        expensesTotal = if (type == MyBusinessInfoTypeModel.PAID) {
            // Paid amounts are stored as negatives and flipped to positive expenses; for example,
            // -120 becomes 120. A non-negative paid amount counts as no expense.
            if (model.totalAmount.isNegative)
                model.totalAmount.negateAmount()
            else
                AmountModel(BigDecimal.ZERO, currency)
        } else {
            AmountModel(BigDecimal.ZERO, currency)
        }
    )

/**
 * Formats the date through formatDateText and capitalizes the result.
 */
private fun formatMonthLabel(
    date: Date,
    timeManager: TimeManager,
    format: TimeFormat,
    stringLoader: LocalizedStrings
) = formatDateText(
    timeManager,
    date,
    format,
    stringLoader
).capitalize()
