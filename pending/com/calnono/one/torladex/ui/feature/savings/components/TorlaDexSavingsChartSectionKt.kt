/*
 * Turns a list of savings period models into monthly chart items and shows them as a native bar
 * graph, with a summary of the selected month below it, or an alert when there is no data.
 * TorlaDexSavingsChartSection drives the flow: toSavingsChartItems groups the models by
 * first-of-month key, marks the month of the given date as selected, and calls fillMissingMonths
 * to add zero-valued months up to TimeManager's today. The items then go to ChartComponent, which
 * maps them through toChartData into the graph view. The item flagged as selected feeds
 * SavingsInMonth. torlaDexSavingsChartSectionItems places the section inside a lazy list between
 * two other items.
 */
package com.calnono.one.torladex.ui.feature.savings.components

import accessibility.tag
import accessibility.toAnnotatedString
import torladex.ui2.AlertComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.BarLinearGraphEntry
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import com.calnono.one.components.view.chart.OneBarLinearGraphView
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.snakeToUpperCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.ui.feature.savings.ChartItemComposeModel
import com.calnono.one.torladex.ui.feature.savings.TorlaDexSavingsViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.amount.format.AmountFormatter
import app.hyperlink.OneTextStyle
import torladex.model.TorlaDexSavingsChartPeriodModel
import resources.R
import app.torladex.tags.TorlaDexSavingsChartTags
import app.torladex.tags.TorlaDexSavingsMonthlySummaryTags
import view.toAmountText
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * Both a null chartData and an empty list end in the same alert, because an empty list produces no
 * items. A null dateFrom falls back to the current date as the month to select.
 */
@Composable
fun TorlaDexSavingsChartSection(
    chartData: List<TorlaDexSavingsChartPeriodModel>?,
    dateFrom: Calendar?,
    timeManager: TimeManager,
    onSequenceSelected: ((CharSequence) -> Unit)? = null
) {
    val data = chartData?.toSavingsChartItems(dateFrom ?: Calendar.getInstance(), timeManager)
    data?.let { items ->
        if (items.isNotEmpty()) {
            ChartComponent(
                items,
                onSequenceSelected = { sequence ->
                    onSequenceSelected?.invoke(sequence)
                }
            )
            // Items are sorted newest key first, so if more than one were flagged, the first in
            // that order would be summarised. When no item matches the selected month, only the
            // graph is shown.
            items.firstOrNull { it.isSelected }?.let { item ->
                SavingsInMonth(item.contentDescription, item.amount, item.percentOfIncome)
            }
        } else {
            // This branch and the null branch below render the same padded alert. Any change to
            // one should be mirrored in the other.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            ) {
                AlertComponent(
                    text = StringLoader.getString(R.string.alert_body),
                    testTag = TorlaDexSavingsChartTags().chartErrorAlert.toString()
                )
            }
        }
    } ?: run {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
        ) {
            AlertComponent(
                text = StringLoader.getString(R.string.alert_body),
                testTag = TorlaDexSavingsChartTags().chartErrorAlert.toString()
            )
        }
    }
}

@Composable
fun ChartComponent(
    items: List<ChartItemComposeModel>,
    onSequenceSelected: (CharSequence) -> Unit
) {
    // remember has no key, so this state keeps the list from the first composition. The view below
    // receives its data only in factory, so it shows that list.
    val itemsState = remember {
        mutableStateOf(items)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        if (itemsState.value.isNotEmpty()) {

            AndroidView(
                factory = { context ->
                    OneBarLinearGraphView(context).apply {
                        showChip = true
                        // Taps on a period in the graph pass that entry's sequence to the caller's
                        // callback. The section above wraps it so that a null callback is ignored.
                        setPeriodClickAction { entrySequence ->
                            onSequenceSelected(entrySequence)
                        }
                        setSuffixIdTag(TorlaDexSavingsChartTags().chartSuffix.toString())
                        // Items are converted here with toChartData, which replaces negative
                        // amounts with zero before they reach the view.
                        data = itemsState.value.toChartData()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

        } else {
            AlertComponent(
                text = StringLoader.getString(R.string.alert_body),
                testTag = TorlaDexSavingsChartTags().chartErrorAlert.toString()
            )
        }
    }
}

/**
 * index is written into the percentage string as an integer. The section passes the item's
 * percentOfIncome field here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SavingsInMonth(
    label: CharSequence,
    amount: AmountModel,
    index: Int
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
    ) {
        Column {
            // Merged semantics make the title and amount read as one accessibility node. The
            // amount supplies its own spoken text through AmountFormatter.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = StringLoader.getString(
                        R.string.financial_health_savings_month_title,
                        arrayOf(StringReplacement.value().setValue(label.toString()))
                    ).toAnnotatedString(),
                    style = OneTextStyle.titleStyle(true),
                    modifier = Modifier.tag(TorlaDexSavingsMonthlySummaryTags().title.toString(), accessibilityText = null).weight(1F),
                )
                Text(
                    modifier = Modifier.tag(TorlaDexSavingsMonthlySummaryTags().amount.toString(), accessibilityText = AmountFormatter.formatAmount(amount)),
                    text = amount.toAmountText().toAnnotatedString(),
                    style = OneTextStyle.amountStyle(true)
                )
            }
            Row(
                modifier = Modifier.semantics(mergeDescendants = true) {}
            ) {
                Text(
                    modifier = Modifier.tag(TorlaDexSavingsMonthlySummaryTags().incomeLabel.toString(), accessibilityText = null).weight(1F),
                    text = StringLoader.getString(R.string.financial_health_savings_income_label).toAnnotatedString(),
                    style = OneTextStyle.labelStyle(true)
                )
                // The number replacement inserts index into the income percentage string resource.
                Text(
                    modifier = Modifier.tag(TorlaDexSavingsMonthlySummaryTags().income.toString(), accessibilityText = null),
                    text = StringLoader.getString(
                        R.string.financial_health_savings_income_percentage,
                        arrayOf(StringReplacement.number().withInt(index))
                    ).toAnnotatedString(),
                    style = OneTextStyle.percentageStyle(true)
                )
            }
        }
    }
}

/**
 * Returns one item per first-of-month key, including zero-valued months added by
 * fillMissingMonths, sorted in descending string order of that key.
 */
private fun List<TorlaDexSavingsChartPeriodModel>.toSavingsChartItems(
    dateSelected: Calendar,
    timeManager: TimeManager
): List<ChartItemComposeModel> {
    val selectedData = dateSelected
    // Moving the selected date to day 1 makes its key comparable with the item keys, which are
    // also built from day 1 of their month.
    selectedData.set(Calendar.DAY_OF_MONTH, 1)
    val todayKey = timeManager
        .instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD)
        .format(selectedData.time)
    val totalItemsMap = mutableMapOf<String, ChartItemComposeModel>()

    this.forEach { item ->
        val date = Calendar.getInstance().apply {
            time = item.savingAmount
            set(Calendar.DAY_OF_MONTH, 1)
        }

        val key = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(date.time)

        // Models that share a month are merged into the first one for that key. Their
        // percentOfIncome values are added to the stored amount, the first model's currency is
        // kept, and title and flags stay unchanged. For example, entries on May 3 with 10 and May
        // 20 with 5 give one May item with an amount of 15.
        if (totalItemsMap[key] != null) {
            val updatedItem = totalItemsMap[key]

            totalItemsMap[key] = updatedItem!!.copy(
                amount = AmountModel(
                    value = item.percentOfIncome.value + totalItemsMap[key]!!.amount.value,
                    currency = totalItemsMap[key]!!.amount.currency
                )
            )
        } else {
            // The item's amount comes from the model's percentOfIncome, and its percentOfIncome
            // from the model's period. isSelected holds only when this key equals the selected
            // month's key.
            totalItemsMap[key] = ChartItemComposeModel(
                period = key.toString(),
                title = buildPeriodLabel(date, timeManager),
                periodContentDescription = formatMonthName(date, timeManager),
                contentDescription = formatMonthName(date, timeManager),
                amount = item.percentOfIncome,
                isSelected = (todayKey == key),
                percentOfIncome = item.period
            )
        }
    }

    if (this.isNotEmpty()) {
        // Gap filling starts from the month of the list's last element, not its earliest date. An
        // empty list skips it, so no months are invented from nothing.
        totalItemsMap.fillMissingMonths(this[this.lastIndex].savingAmount, selectedData, timeManager)
    }

    // Descending string order of the keys decides both the graph order and which selected item the
    // section finds first.
    return totalItemsMap.values
        .sortedByDescending { it.period.toString() }
}

// Adds an empty entry for every month from lastDate up to today that has no data yet.
private fun MutableMap<String, ChartItemComposeModel>.fillMissingMonths(
    lastDate: Date,
    dateSelected: Calendar,
    timeManager: TimeManager
) {
    // The copy keeps lastDate's time of day. Only the day is reset, so later comparisons with
    // today include that time.
    val date = Calendar.getInstance().apply { time = lastDate }

    date.set(Calendar.DAY_OF_MONTH, 1)

    // The loop steps one month at a time from lastDate's month while that date is still before
    // today. For example, from March 15 with today at June 10, it checks March 1, April 1, May 1
    // and June 1.
    while (date.before(timeManager.today)) {
        val key = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).let {
            it.format(date.time)
        }

        // Months that already have data are left untouched. Added months get a zero EURO amount, a
        // percentage of 0, and a selected flag when their year and month match dateSelected.
        if (keys.find { it == key } == null) {
            put(
                key,
                ChartItemComposeModel(
                    period = key,
                    title = buildPeriodLabel(date, timeManager),
                    periodContentDescription = formatMonthName(date, timeManager),
                    contentDescription = formatMonthName(date, timeManager),
                    amount = AmountModel(BigDecimal.ZERO, CurrencyModel.EURO),
                    isSelected = dateSelected[Calendar.YEAR] == date[Calendar.YEAR] &&
                        dateSelected[Calendar.MONTH] == date[Calendar.MONTH],
                    percentOfIncome = 0
                )
            )
        }

        date.add(Calendar.MONTH, 1)
    }
}

/**
 * Adds three consecutive lazy list items: the lambda stored as chartSectionLabelLambda, the chart
 * section built from the view model's chart state, and the lambda stored as
 * chartSectionDividerLambda.
 */
fun LazyListScope.torlaDexSavingsChartSectionItems(
    state: TorlaDexSavingsViewModel.StateChart,
    timeManager: TimeManager,
    onSequenceSelected: ((CharSequence) -> Unit)?
) {
    item(content = ComposableSingletons.chartSectionLabelLambda)
    item {
        TorlaDexSavingsChartSection(
            chartData = state.chartData,
            dateFrom = state.dateSelected,
            timeManager = timeManager,
            onSequenceSelected = onSequenceSelected
        )
    }
    item(content = ComposableSingletons.chartSectionDividerLambda)
}

/**
 * The MMMM case and the else case keep the first three characters and pass them through
 * snakeToUpperCamelCase. YYMM keeps only the first two characters, for example 24 if the pattern
 * produced 2403. A formatted text shorter than the kept range makes substring throw.
 */
private fun formatPeriod(period: Calendar, format: TimeManager.TimeFormat, timeManager: TimeManager): CharSequence{
    return when (format) {
        TimeManager.TimeFormat.MMMM -> timeManager
            .instanceDateFormat(format)
            .format(period.time)
            .substring(0..2)
            .snakeToUpperCamelCase()
        TimeManager.TimeFormat.YYMM -> timeManager
            .instanceDateFormat(format)
            .format(period.time)
            .substring(0..1)
        else -> timeManager
            .instanceDateFormat(format)
            .format(period.time)
            .substring(0..2)
            .snakeToUpperCamelCase()
    }
}

/**
 * Only January labels carry the year part, for example the short month followed by the two YYMM
 * characters. Other months show the short month alone.
 */
private fun buildPeriodLabel(dateFrom: Calendar, timeManager: TimeManager): CharSequence{
    return if(dateFrom[Calendar.MONTH] == Calendar.JANUARY)
        "${formatPeriod(dateFrom, TimeManager.TimeFormat.MMMM, timeManager)} ${formatPeriod(dateFrom, TimeManager.TimeFormat.YYMM, timeManager)}"
    else formatPeriod(dateFrom, TimeManager.TimeFormat.MMMM, timeManager)
}

/**
 * Unlike buildPeriodLabel, this keeps the whole formatted month text. It is used for both content
 * descriptions of an item.
 */
private fun formatMonthName(dateFrom: Calendar, timeManager: TimeManager): String {
    return timeManager
        .instanceDateFormat(TimeManager.TimeFormat.MMMM)
        .format(dateFrom.time).snakeToUpperCamelCase()
}

private fun List<ChartItemComposeModel>.toChartData(): List<BarLinearGraphItem> {
    // Both amount and percent of each graph entry take the item's amount. A negative value is
    // replaced by zero, and copy keeps the currency.
    return map {
        BarLinearGraphItem(
            entry = BarLinearGraphEntry(
                period = it.period,
                title = it.title,
                periodContentDescription = it.periodContentDescription,
                amount = if (it.amount.isNegative) it.amount.copy(value = BigDecimal.ZERO) else it.amount,
                percent = if (it.amount.isNegative) it.amount.copy(value = BigDecimal.ZERO) else it.amount
            ),
            isSelected = it.isSelected
        )
    }
}
