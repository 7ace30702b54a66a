/*
 * Builds the merchant detail screen as one lazy column: a swipeable merchant carousel hosted in an
 * Android view, a row of shortcut buttons, offers, a collapsible periods chart and transactions
 * grouped by day. Each section is drawn from a view model UI state, and user actions go back out
 * through the optional callbacks. Period amounts are bucketed by moving each date to the start of
 * its period and keying it with the YYYYMMDD format. Empty periods are then filled with the
 * decorator's empty amount. A set of format helpers, chosen by periodicity, builds the short,
 * normal and full labels for each period.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import billsdecorator.GarvoVanDecorator
import billsmodel.PeriodAmountModel
import billsmodel.TransactionModel
import carouseldimens.CarouselDimens
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.garvovan.ui.feature.component.Offers
import com.calnono.one.garvovan.ui.feature.component.OffersData
import com.calnono.one.garvovan.ui.feature.detail.GarvoVanMerchantDetailViewModel
import com.calnono.one.garvovan.ui.feature.detail.carousel.MerchantCarouselAdapter
import com.calnono.one.garvovan.ui.feature.detail.carousel.MerchantCarouselItem
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.domain.common.extension.snakeToUpperCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader as ComposeStringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement as ComposeStringReplacement
import emptystate.EmptyView
import errorstate.ErrorMessage
import kotlin.Pair
import loader.view.OneLoaderPrimary
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import localization.StringResources
import merchantinfo.MerchantInfoModel
import productcarousel.ProductCarouselConfig
import shortcutgroup.ShortcutsRoundedGroup
import app.shortcut.ShortcutMapper
import shortcutmapping.toShortcutRoundedButtonData
import textutils.toCharSequence
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every callback is nullable except onTransactionClick, and a null callback makes that action do
 * nothing. The period and transaction sections appear only when periodsState is not loading.
 */
@Composable
fun MerchantDetailFragmentCompose(
    stringLoader: StringLoader,
    timeManager: TimeManager,
    imageManager: ImageManager,
    carouselSetting: Boolean,
    carouselConfig: ProductCarouselConfig,
    merchantsState: GarvoVanMerchantDetailViewModel.MerchantsUiState,
    periodsState: GarvoVanMerchantDetailViewModel.PeriodsUiState,
    transactionsState: GarvoVanMerchantDetailViewModel.TransactionsUiState,
    shortcutsState: GarvoVanMerchantDetailViewModel.ShortcutsUiState,
    shortcutMapper: ShortcutMapper<NavigationOption>,
    decorator: GarvoVanDecorator,
    onToggleClick: (() -> Unit)?,
    onPeriodSelected: ((CharSequence) -> Unit)?,
    onMerchantSelected: ((MerchantCarouselItem) -> Unit)?,
    onMerchantInfoClick: ((String, List<MerchantInfoModel>, Boolean) -> Unit)?,
    onPeriodsInfoClick: (() -> Unit)?,
    onMerchantActionClick: (() -> Unit)?,
    onMerchantSecondaryActionClick: (() -> Unit)? = null,
    onMerchantLinkClick: ((String) -> Unit)?,
    onTransactionClick: (TransactionModel) -> Unit,
    offersData: OffersData,
    onOfferClick: ((Pair<Offer, GartaZaLocation>) -> Unit)?,
    onShortcutClick: ((Int) -> Unit)?
) {
    // Loaded during composition so the carousel factory below can capture plain values instead of
    // calling composables.
    val carouselTitle = ComposeStringLoader.getString(StringResources.merchantCarouselTitle)
    val carouselSubtitle = ComposeStringLoader.getString(StringResources.merchantCarouselSubtitle)
    val tag = "merchantDetail"
    LazyColumn {
        // Captured by both the factory and the page listener, so the carousel works with the list
        // as it was when the view was created.
        val merchants = merchantsState.merchants
        item {
            Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // The factory runs when the Android view is created. The update block is empty, so
                // the carousel is set up only here.
                AndroidView(
                    factory = { context ->
                        val adapter = MerchantCarouselAdapter(
                            stringLoader,
                            shortcutMapper,
                            decorator,
                            timeManager,
                            imageManager,
                            carouselSetting,
                            carouselConfig,
                            { onMerchantActionClick?.invoke() },
                            { onMerchantSecondaryActionClick?.invoke() },
                            { merchant -> onMerchantInfoClick?.invoke(merchant.name, merchant.infoItems, merchant.isActive) },
                            { merchant -> onMerchantLinkClick?.invoke(merchant.link) }
                        )
                        OneProductCarouselView<MerchantCarouselItem>(context).apply {
                            setProductAdapter(adapter)
                            setItemMargins(CarouselDimens.itemMarginStart, CarouselDimens.itemMarginEnd)
                            setCarouselPadding(CarouselDimens.paddingStart, CarouselDimens.paddingEnd)
                            setTitle(carouselTitle, anchorView = this)
                            setSubtitle(carouselSubtitle)
                            clickableZonePrefixTag = tag
                            // lastPosition may be -1 when there was no earlier page, and
                            // updateCarouselSelection handles that case.
                            onPageSelected = { lastPosition, currentPosition, direction ->
                                // Programmatic page changes report NONE and are ignored
                                if (direction != GenericOnPageChangeCallback.SwipeDirectionType.NONE) {
                                    // Clears the old page's selection and marks the new page as
                                    // selected before the callback reports the merchant.
                                    updateCarouselSelection(this, lastPosition, currentPosition)
                                    // Relies on currentPosition being a valid index into the
                                    // merchants list the factory captured.
                                    onMerchantSelected?.invoke(merchants[currentPosition])
                                }
                            }
                            // Opens on the first merchant flagged as selected, or on index 0 if
                            // none is flagged.
                            setProducts(merchants, findSelectedIndex(merchants), false)
                            // With zero or one merchant there is nothing to page through, so the
                            // indicator is hidden.
                            if (merchants.size < 2) {
                                hidePageIndicator()
                            }
                        }
                    },
                    update = { }
                )
            }
        }
        item {
            // Each shortcut's click reports its index in shortcutsState.options, because mapping
            // keeps the order and the count.
            ShortcutsRoundedGroup(
                type = ShortcutsRoundedGroupType.HORIZONTAL,
                shortcuts = shortcutsState.options
                    .map { option -> shortcutMapper.map(option) }
                    .mapIndexed { index, shortcut ->
                        shortcut.toShortcutRoundedButtonData(
                            LocalContext.current,
                            onClick = { onShortcutClick?.invoke(index) }
                        )
                    },
                tag = tag
            )
        }
        item {
            Offers(
                offersData,
                PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp),
                { onOfferClick?.invoke(it) },
                tag
            )
        }
        // The header's second argument is false only when the state is loading and already holds
        // periods. For example, isLoading = true with periods = null still gives true.
        item {
            PeriodsHeader(
                periodsState.isExpanded,
                !periodsState.isLoading || periodsState.periods == null
            ) { onToggleClick?.invoke() }
        }
        // While loading, this single item replaces both the chart and the whole transactions
        // section.
        if (periodsState.isLoading) {
            item { PeriodsLoading() }
        } else {
            item {
                // The selected date is aligned to its period start. With no selected date, the
                // current time is used. Null periods pass null to the chart.
                val periods = periodsState.periods?.toPeriodItems(
                    periodsState.selectedDate?.let { toPeriodCalendar(it, periodsState.periodicity) }
                        ?: Calendar.getInstance(),
                    timeManager,
                    periodsState.periodicity,
                    decorator,
                    stringLoader
                )
                PeriodsChart(
                    periods,
                    periodsState.isExpanded,
                    periodsState.amount,
                    { onPeriodsInfoClick?.invoke() },
                    { onPeriodSelected?.invoke(it) }
                )
            }
            item {
                val title = ComposeStringLoader.getString(StringResources.transactionsTitle)
                // The subtitle stays null when the count is unknown.
                val subtitle = transactionsState.count?.let { count ->
                    ComposeStringLoader.getString(
                        StringResources.transactionsCount,
                        arrayOf(ComposeStringReplacement.number().withInt(count))
                    )
                }
                TransactionsHeader(title, subtitle)
                // The checks run in a fixed order: a null list shows the error message; otherwise
                // isLoading shows the loader; otherwise an empty list shows the empty view; and
                // only then are the groups drawn.
                transactionsState.transactions?.let { transactions ->
                    when {
                        transactionsState.isLoading -> OneLoaderPrimary(
                            title = ComposeStringLoader.getString(StringResources.transactionsLoadingTitle),
                            subtitle = ComposeStringLoader.getString(StringResources.transactionsLoadingSubtitle)
                        )
                        transactions.isEmpty() -> EmptyView(tag = "$tag _transactions")
                        else -> TransactionsList(
                            transactions.toTransactionGroups(timeManager, stringLoader)
                        ) { onTransactionClick(it) }
                    }
                } ?: ErrorMessage(
                    ComposeStringLoader.getString(StringResources.transactionsError).toCharSequence(),
                    tag = tag
                )
            }
        }
    }
}

/**
 * The receiver must not be empty, because the last element's date is read when gaps are filled.
 * This function also changes dateSelected in place.
 */
fun List<PeriodAmountModel>.toPeriodItems(
    dateSelected: Calendar,
    timeManager: TimeManager,
    periodicity: PeriodicityTypeModel,
    garvoVanDecorator: GarvoVanDecorator,
    stringLoader: StringLoader
): List<PeriodItem> {
    // Aligns the selected date the same way as every amount, so that its key can match exactly one
    // period key.
    alignToPeriodStart(dateSelected, periodicity)
    val selectedKey = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(dateSelected.time)
    val periods = mutableMapOf<String, PeriodData>()
    // Worked example, quarterly: amounts dated in February (month index 1) and March (index 2)
    // both align to January (index 0). They share one key and end up as one summed entry.
    for (periodAmount in this) {
        val calendar = Calendar.getInstance()
        calendar.time = periodAmount.date
        alignToPeriodStart(calendar, periodicity)
        val key = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(calendar.time)
        val existing = periods[key]
        // When amounts are merged, the first entry's labels, currency and selection flag are kept,
        // and only the value grows.
        if (existing != null) {
            // Amounts falling in the same period are added up
            periods[key] = PeriodData(
                key,
                existing.shortLabel,
                existing.label,
                existing.fullLabel,
                AmountModel(periodAmount.amount.value.add(existing.amount.value), existing.amount.currency),
                existing.isSelected
            )
            continue
        }
        // The first amount seen for a period creates its entry and builds all three labels once.
        periods[key] = PeriodData(
            key,
            formatShortPeriod(calendar, timeManager, periodicity),
            formatPeriod(calendar, timeManager, periodicity, stringLoader, garvoVanDecorator),
            formatFullPeriod(calendar, timeManager, periodicity, stringLoader, garvoVanDecorator),
            periodAmount.amount,
            selectedKey == key
        )
    }
    // The gap filling starts from the period of the list's last element and skips any key that
    // already exists, so existing amounts are never overwritten.
    periods.fillMissingPeriods(
        this[size - 1].date,
        dateSelected,
        timeManager,
        periodicity,
        garvoVanDecorator,
        stringLoader
    )
    // The result is ordered by key string in descending order. Each entry is copied into a
    // PeriodItem that carries the selection flag both inside and outside the data.
    return periods.values
        .sortedByDescending { it.id.toString() }
        .map { period ->
            PeriodItem(
                PeriodData(
                    period.id,
                    period.shortLabel,
                    period.label,
                    period.fullLabel,
                    period.amount,
                    period.isSelected
                ),
                isSelected = period.isSelected
            )
        }
}

/**
 * Groups follow the order in which each day first appears in the input, because mutableMapOf keeps
 * insertion order. Transactions inside a group are sorted newest first.
 */
fun List<TransactionModel>.toTransactionGroups(
    timeManager: TimeManager,
    stringLoader: StringLoader
): List<TransactionsGroup> {
    val groups = mutableListOf<TransactionsGroup>()
    val transactionsByDay = mutableMapOf<String, MutableList<TransactionModel>>()
    for (transaction in this) {
        // The day key uses the device's default locale, so all transactions from one calendar day
        // share a key whatever their time of day.
        val day = SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault())
            .format(transaction.date.time)
        if (transactionsByDay[day] == null) {
            transactionsByDay[day] = mutableListOf()
        }
        transactionsByDay[day]?.add(transaction)
    }
    for (day in transactionsByDay.keys) {
        // The title is built from the group's first transaction as it appeared in the input. Since
        // every transaction in the group has the same day, the sort below does not change the
        // title.
        val title = if (isSameDay(transactionsByDay[day]?.get(0)?.date?.time, timeManager.getToday().time)) {
            stringLoader.getString(
                StringResources.transactionsTodayDate,
                arrayOf(StringReplacement.forValue().withText(
                    timeManager.fromDateToString(
                        transactionsByDay[day]?.get(0)?.date?.time,
                        TimeManager.TimeFormat.DD_MMMM_YYYY
                    )
                ))
            ).toString()
        } else {
            // Days other than today get a weekday-and-date label with its first letter in upper
            // case.
            timeManager.fromDateToString(
                transactionsByDay[day]?.get(0)?.date?.time,
                TimeManager.TimeFormat.EEEE_DD_MMMM_YYYY
            ).capitalize()
        }
        val transactions = transactionsByDay[day]?.apply {
            sortByDescending { it.date }
        }
        groups.add(TransactionsGroup(title, transactions))
    }
    return groups
}

/**
 * A null date falls back to the current time. The alignment then matches alignToPeriodStart, so
 * aligning the result again changes nothing.
 */
private fun toPeriodCalendar(date: Date?, periodicity: PeriodicityTypeModel): Calendar {
    val calendar = Calendar.getInstance()
    date?.let { calendar.time = it }
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    when (periodicity) {
        PeriodicityTypeModel.MONTHLY, PeriodicityTypeModel.INACTIVE -> Unit
        // Bimonthly periods start on even month indexes: June (index 5) becomes May (index 4),
        // giving the pairs January-February, March-April and so on.
        PeriodicityTypeModel.BIMONTHLY -> calendar.set(Calendar.MONTH, calendar.get(
            Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 2))
        PeriodicityTypeModel.QUARTERLY -> calendar.set(Calendar.MONTH, calendar.get(
            Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 3))
        // With a width of four months, the triannual periods start in January, May and September.
        PeriodicityTypeModel.TRIANNUAL -> calendar.set(Calendar.MONTH, calendar.get(
            Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 4))
        PeriodicityTypeModel.BIANNUAL -> calendar.set(Calendar.MONTH, calendar.get(
            Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 6))
        PeriodicityTypeModel.ANNUAL -> calendar.set(Calendar.MONTH, Calendar.JANUARY)
    }
    return calendar
}

// Adds an entry with the decorator's empty amount for every period between firstDate and today that has no data yet
private fun MutableMap<String, PeriodData>.fillMissingPeriods(
    firstDate: Date,
    dateSelected: Calendar,
    timeManager: TimeManager,
    periodicity: PeriodicityTypeModel,
    garvoVanDecorator: GarvoVanDecorator,
    stringLoader: StringLoader
) {
    val calendar = Calendar.getInstance()
    calendar.time = firstDate
    alignToPeriodStart(calendar, periodicity)
    // Example, monthly: for a first date in mid-March and a today in early June, the keys for
    // March, April, May and June are checked. June counts because its first day is still before
    // today.
    while (calendar.before(timeManager.getToday())) {
        val key = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(calendar.time)
        if (keys.firstOrNull { it == key } == null) {
            put(
                key,
                PeriodData(
                    key,
                    formatShortPeriod(calendar, timeManager, periodicity),
                    formatPeriod(calendar, timeManager, periodicity, stringLoader, garvoVanDecorator),
                    formatFullPeriod(calendar, timeManager, periodicity, stringLoader, garvoVanDecorator),
                    garvoVanDecorator.emptyAmount(),
                    dateSelected.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        dateSelected.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                )
            )
        }
        // Each step equals the period width used by the alignment, so every loop lands on the next
        // period start.
        calendar.add(
            Calendar.MONTH,
            when (periodicity) {
                PeriodicityTypeModel.MONTHLY, PeriodicityTypeModel.INACTIVE -> 1
                PeriodicityTypeModel.BIMONTHLY -> 2
                PeriodicityTypeModel.QUARTERLY -> 3
                PeriodicityTypeModel.TRIANNUAL -> 4
                PeriodicityTypeModel.BIANNUAL -> 6
                PeriodicityTypeModel.ANNUAL -> 12
            }
        )
    }
}

/**
 * shortMode cuts the output to its first two characters for YYMM and to its first three for other
 * formats. The formatted string must be at least that long.
 */
private fun formatDate(
    period: Calendar,
    timeManager: TimeManager,
    timeFormat: TimeManager.TimeFormat,
    shortMode: Boolean
): CharSequence =
    when (timeFormat) {
        // The YYMM output is not case-converted, unlike the other formats.
        TimeManager.TimeFormat.YYMM -> {
            val formatted = timeManager.instanceDateFormat(timeFormat).format(period.time)
            if (shortMode) formatted.substring(0..1) else formatted
        }
        else -> {
            val formatted = timeManager.instanceDateFormat(timeFormat).format(period.time)
            (if (shortMode) formatted.substring(0..2) else formatted).snakeToUpperCamelCase()
        }
    }

private fun formatYear(date: Calendar): CharSequence =
    date.get(Calendar.YEAR).toString()

/**
 * Full labels use the long month-and-year form for monthly periods and the non-short range for
 * periods of several months.
 */
private fun formatFullPeriod(
    dateFrom: Calendar,
    timeManager: TimeManager,
    periodicity: PeriodicityTypeModel,
    stringLoader: StringLoader,
    decorator: GarvoVanDecorator
): CharSequence =
    when (periodicity) {
        PeriodicityTypeModel.MONTHLY, PeriodicityTypeModel.INACTIVE -> formatMonthYear(dateFrom, stringLoader, decorator)
        PeriodicityTypeModel.ANNUAL -> formatYear(dateFrom)
        else -> formatPeriodRange(dateFrom, timeManager, periodicity, false)
    }

/**
 * Returns the index of the first item flagged as selected, or 0 when none is flagged or the list
 * is empty.
 */
private fun findSelectedIndex(
    items: List<MerchantCarouselItem>
): Int =
    if (items.indexOfFirst { it.isSelected } != -1) {
        items.indexOfFirst { it.isSelected }
    } else {
        0
    }

/**
 * If the decorator has no month name, the month part is empty and the label starts with a space.
 */
private fun formatMonthYear(
    dateFrom: Calendar,
    stringLoader: StringLoader,
    decorator: GarvoVanDecorator
): CharSequence {
    val month = decorator.monthName(dateFrom)?.let {
        stringLoader.getString(it).toString().snakeToUpperCamelCase()
    } ?: ""
    // Only the last two digits of the year are kept, so a four-digit year becomes two characters.
    return month + " " + formatYear(dateFrom).takeLast(2)
}

/**
 * Only January gets a year suffix, which marks where a new year starts in a row of monthly labels.
 */
private fun formatShortMonth(dateFrom: Calendar, timeManager: TimeManager): CharSequence =
    if (dateFrom.get(Calendar.MONTH) == Calendar.JANUARY) {
        val month = formatDate(dateFrom, timeManager, TimeManager.TimeFormat.MMMM, true)
        val year = formatDate(dateFrom, timeManager, TimeManager.TimeFormat.YYMM, true)
        "$month $year"
    } else {
        formatDate(dateFrom, timeManager, TimeManager.TimeFormat.MMMM, true)
    }

/**
 * The end month is the start plus the width minus one. For example, a quarterly start in April
 * gives an end in June.
 */
private fun formatPeriodRange(
    periodDate: Calendar,
    timeManager: TimeManager,
    periodicity: PeriodicityTypeModel,
    shortMode: Boolean
): CharSequence {
    val periodEnd = Calendar.getInstance()
    periodEnd.time = periodDate.time
    when (periodicity) {
        PeriodicityTypeModel.BIMONTHLY -> periodEnd.add(Calendar.MONTH, 1)
        // Monthly and annual periodicities leave the end equal to the start. The shown callers
        // route those cases to other formatters.
        PeriodicityTypeModel.QUARTERLY -> periodEnd.add(Calendar.MONTH, 2)
        PeriodicityTypeModel.TRIANNUAL -> periodEnd.add(Calendar.MONTH, 3)
        PeriodicityTypeModel.BIANNUAL -> periodEnd.add(Calendar.MONTH, 5)
        else -> Unit
    }
    // The end year is added when the range starts in January or crosses into another year. For
    // example, a biannual range from January to June shows the year, but one from July to December
    // does not.
    return if (periodDate.get(Calendar.MONTH) != Calendar.JANUARY &&
        periodDate.get(Calendar.YEAR) == periodEnd.get(Calendar.YEAR)
    ) {
        val start = formatDate(periodDate, timeManager, TimeManager.TimeFormat.MMMM, shortMode)
        val end = formatDate(periodEnd, timeManager, TimeManager.TimeFormat.MMMM, shortMode)
        "$start - $end"
    } else {
        val start = formatDate(periodDate, timeManager, TimeManager.TimeFormat.MMMM, shortMode)
        val end = formatDate(periodEnd, timeManager, TimeManager.TimeFormat.MMMM, shortMode)
        val endYear = formatDate(periodEnd, timeManager, TimeManager.TimeFormat.YYMM, true)
        "$start - $end $endYear"
    }
}

private fun formatShortPeriod(
    dateFrom: Calendar,
    timeManager: TimeManager,
    periodicity: PeriodicityTypeModel
): CharSequence =
    when (periodicity) {
        PeriodicityTypeModel.MONTHLY, PeriodicityTypeModel.INACTIVE -> formatShortMonth(dateFrom, timeManager)
        PeriodicityTypeModel.ANNUAL -> formatYear(dateFrom)
        else -> formatPeriodRange(dateFrom, timeManager, periodicity, true)
    }

private fun formatPeriod(
    dateFrom: Calendar,
    timeManager: TimeManager,
    periodicity: PeriodicityTypeModel,
    stringLoader: StringLoader,
    decorator: GarvoVanDecorator
): CharSequence =
    when (periodicity) {
        PeriodicityTypeModel.MONTHLY, PeriodicityTypeModel.INACTIVE -> formatMonthYear(dateFrom, stringLoader, decorator)
        PeriodicityTypeModel.ANNUAL -> formatYear(dateFrom)
        else -> formatPeriodRange(dateFrom, timeManager, periodicity, true)
    }

/**
 * Compares year and day-of-year in the default calendar, and treats any null date as not the same
 * day.
 */
private fun isSameDay(firstDate: Date?, secondDate: Date?): Boolean {
    if (firstDate == null || secondDate == null) {
        return false
    }
    val firstCalendar = Calendar.getInstance().apply { time = firstDate }
    val secondCalendar = Calendar.getInstance().apply { time = secondDate }

    return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) &&
            firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR)
}

/**
 * Pushes up to two adapter updates: one that clears the old page and one that selects the new page
 * and asks it for focus.
 */
private fun updateCarouselSelection(
    carouselView: OneProductCarouselView<MerchantCarouselItem>,
    lastPosition: Int,
    currentPosition: Int
) {
    // -1 means there was no earlier selected page, so the current adapter items are copied without
    // any change.
    val items = if (lastPosition != -1) {
        updateCarouselItem(carouselView, lastPosition, isSelected = false, needRequestFocus = false)
    } else {
        carouselView.productCarouselAdapter.items.toMutableList()
    }
    // Changes the same list that was returned after clearing, so both flag changes are present in
    // the final update.
    items[currentPosition] = items[currentPosition]
        .withSelection(isSelected = true, needRequestFocus = true)
    carouselView.updateProducts(items, currentPosition)
}

// Moves the calendar to the first day of the period that contains it
private fun alignToPeriodStart(calendar: Calendar, periodicity: PeriodicityTypeModel) {
    // The day is reset first. After that, only the month moves back, to the first month of its
    // block. For example, quarterly August (index 7) becomes July (index 6).
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    when (periodicity) {
        PeriodicityTypeModel.MONTHLY, PeriodicityTypeModel.INACTIVE -> Unit
        PeriodicityTypeModel.BIMONTHLY -> calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 2))
        PeriodicityTypeModel.QUARTERLY -> calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 3))
        PeriodicityTypeModel.TRIANNUAL -> calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 4))
        PeriodicityTypeModel.BIANNUAL -> calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - (calendar.get(Calendar.MONTH) % 6))
        PeriodicityTypeModel.ANNUAL -> calendar.set(Calendar.MONTH, Calendar.JANUARY)
    }
}

/**
 * Copies the adapter's items, replaces the item at lastPosition with its new selection state and
 * pushes the copy. The copy is returned so the caller can keep changing it.
 */
private fun updateCarouselItem(
    carouselView: OneProductCarouselView<MerchantCarouselItem>,
    lastPosition: Int,
    isSelected: Boolean,
    needRequestFocus: Boolean
): MutableList<MerchantCarouselItem> =
    carouselView.productCarouselAdapter.items
        .toMutableList()
        .also { viewModels ->
            viewModels[lastPosition] = viewModels[lastPosition]
                .withSelection(isSelected, needRequestFocus)
            carouselView.updateProducts(viewModels, lastPosition)
        }
