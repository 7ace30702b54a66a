/*
 * Builds a date range filter: a title, a segmented control of preset ranges, start and end date
 * inputs, a month calendar when the month range is chosen, and an optional info alert.
 * DateRangeFilter owns the remembered from and to states. On each composition it sets them from
 * the caller's pending dates or from a preset default, then passes them down with the onFrom and
 * onTo callbacks. DateRangeFilterContent reports the current pair with a false flag whenever it
 * composes, while the inputs report a user's pick with true. In month mode the inputs are disabled
 * and the calendar fills both dates for a whole month.
 */
package app.datefilter

import accessibility.LocalIsScreenReader
import accessibility.automationTag
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertType
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.input.textinput.DateTextInputController
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.date.formatDate
import dateparsing.validateDateText
import app.theme2.FontFamilies
import app.calendar.monthcalendar.FlameMonthCalendar
import app.calendar.monthcalendar.MonthCalendarAccessibilityBuilder
import app.calendar.monthcalendar.MonthCalendarDataBuilder
import app.calendar.monthcalendar.MonthCalendarInteractionBuilder
import app.calendar.monthcalendar.MonthNameSource
import resources.R
import theme.FlameTheme
import utils.isScreenReaderEnabledComposable
import utils.normalizeDate
import validation.DateValidationResult
import java.util.Calendar

/**
 * Tab index i maps to DateFilter.Range.entries[i] in DateRangeFilterTab, so this list must keep
 * the same order as that enum's entries.
 */
@Composable
private fun dateRangeTabs(): List<SegmentedControlItem> {
    return listOf(
        SegmentedControlItem(title = StringLoader.getString(R.string.date_range_filter_last_7_days)),
        SegmentedControlItem(title = StringLoader.getString(R.string.date_range_filter_last_30_days)),
        SegmentedControlItem(title = StringLoader.getString(R.string.date_range_filter_last_90_days)),
        SegmentedControlItem(title = StringLoader.getString(R.string.date_range_filter_month)),
    )
}

/**
 * Shows the filter title and the preset tabs bound to selectedRange. A null range leaves no tab
 * selected. Tapping a tab writes the matching range back, and DateRangeFilter then recomputes from
 * and to for that range.
 */
@Composable
private fun DateRangeFilterTab(
    theme: FlameTheme,
    tabs: List<SegmentedControlItem>,
    modifier: Modifier = Modifier,
    selectedRange: MutableState<DateFilter.Range?>,
    titleAsHeading: Boolean
) {
    Column(modifier = modifier) {
        var titleModifier = Modifier
            .padding(bottom = theme.spacing.small)
            .automationTag("datesRangeText")
        // Only callers that ask for it get the title marked as a heading for accessibility
        // services.
        if (titleAsHeading) {
            titleModifier = titleModifier.then(Modifier.semantics { heading() })
        }
        Text(
            text = StringLoader.getString(R.string.date_range_filter_title),
            modifier = titleModifier,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.primary,
        )
        // The enum ordinal serves as the tab index, both when the selection is read and when it is
        // written back.
        SegmentedControl(
            items = tabs,
            selectedIndex = selectedRange.value?.ordinal,
            onTabSelected = { index ->
                selectedRange.value = DateFilter.Range.entries[index]
            },
            enabled = true,
            testTag = "dateRangeTabs",
            theme = theme,
            equalWidth = true,
        )
    }
}

/**
 * Lays out the start and end inputs, stacked when a screen reader is on and side by side
 * otherwise. The remembered selection and focus flags live here, one pair per input. maxDate caps
 * the end date, and it also caps the start date while no end is set.
 */
@Composable
private fun DateRangeFilterContent(
    theme: FlameTheme,
    maxDate: Calendar,
    from: MutableState<Calendar?>,
    to: MutableState<Calendar?>,
    onFrom: (Calendar?, Boolean) -> Unit,
    onTo: (Calendar?, Boolean) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    fromController: DateTextInputController = DateTextInputController(),
    toController: DateTextInputController = DateTextInputController(),
    fromMonthPicked: MutableState<Boolean>? = null,
    toMonthPicked: MutableState<Boolean>? = null,
    enabled: Boolean = true
) {
    val startDateSelected = remember { mutableStateOf(false) }
    val endDateSelected = remember { mutableStateOf(false) }

    // Runs on every composition, so the caller always hears the current dates, including ones set
    // by a preset tab or a month pick. The false flag marks these apart from user picks in the
    // inputs, which pass true.
    onFrom(from.value, false)
    onTo(to.value, false)

    val startFocused = remember { mutableStateOf(false) }
    val endFocused = remember { mutableStateOf(false) }

    // One helper text is shared by both inputs.
    val helperText = StringLoader.getString(R.string.date_range_filter_helper_text).toString()

    // Earliest selectable day: two years and one month back from today
    val minDate: Calendar = Calendar.getInstance()
    // Example: on 15 January 2024 the month is 0, so the year becomes 2021 and the next line sets
    // December, giving 15 December 2021. On 15 March 2024 the result is 15 February 2022. The next
    // line still reads the original month, since only the year has been changed at that point.
    minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - (if (minDate.get(Calendar.MONTH) == 0) 3 else 2))
    minDate.set(Calendar.MONTH, if (minDate.get(Calendar.MONTH) == 0) 11 else minDate.get(Calendar.MONTH) - 1)

    // With a screen reader the inputs go in a column with a spacer between them; otherwise they
    // share one row.
    if (isScreenReaderEnabledComposable()) {
        FlameDateInputStartDate(
            Modifier.padding(top = theme.spacing.small),
            theme, minDate, maxDate, from, to, onFrom, onFocusChange, fromController, fromMonthPicked,
            startDateSelected, startFocused, helperText, enabled
        )

        Spacer(modifier = Modifier.height(theme.spacing.large))

        FlameDateInputEndDate(
            Modifier,
            theme, minDate, maxDate, from, to, onTo, onFocusChange, toController, toMonthPicked,
            endDateSelected, endFocused, helperText, enabled
        )
    } else {
        // Each input gets weight 1f, so the row splits its width evenly between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = theme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.large),
        ) {
            FlameDateInputStartDate(
                Modifier.weight(1f),
                theme, minDate, maxDate, from, to, onFrom, onFocusChange, fromController, fromMonthPicked,
                startDateSelected, startFocused, helperText, enabled
            )

            FlameDateInputEndDate(
                Modifier.weight(1f),
                theme, minDate, maxDate, from, to, onTo, onFocusChange, toController, toMonthPicked,
                endDateSelected, endFocused, helperText, enabled
            )
        }
    }
}

/**
 * Month mode shows the two inputs disabled, so only the calendar below changes the range. A month
 * picked there sets from and to, reports both with a false flag and pushes them into the inputs
 * through their controllers.
 */
@Composable
private fun RenderMonthContent(
    theme: FlameTheme,
    from: MutableState<Calendar?>,
    to: MutableState<Calendar?>,
    maxDate: Calendar,
    onFrom: (Calendar?, Boolean) -> Unit,
    onTo: (Calendar?, Boolean) -> Unit,
    fromController: DateTextInputController,
    toController: DateTextInputController,
    fromMonthPicked: MutableState<Boolean>,
    toMonthPicked: MutableState<Boolean>,
    monthNames: List<MonthNameSource>
) {
    DateRangeFilterContent(
        theme = theme,
        maxDate = maxDate,
        from = from,
        to = to,
        onFrom = onFrom,
        onTo = onTo,
        fromController = fromController,
        toController = toController,
        fromMonthPicked = fromMonthPicked,
        toMonthPicked = toMonthPicked,
        enabled = false
    )

    val modifier = Modifier
        .padding(top = theme.spacing.extraLarge)
        .semantics { }
    // The calendar gets the end date as its selected date, so after a month pick it follows the
    // new to value.
    val data = MonthCalendarDataBuilder().apply {
        monthNames(monthNames)
        selectedDate(to.value)
    }.build()
    // The calendar's screen reader strings are loaded from resources, and font scaling is turned
    // on.
    val accessibility = MonthCalendarAccessibilityBuilder().apply {
        useFontScaling(true)
        selected(StringLoader.getString(R.string.month_calendar_selected).toString())
        rightArrow(StringLoader.getString(R.string.month_calendar_right_arrow).toString())
        current(StringLoader.getString(R.string.month_calendar_current).toString())
        leftArrow(StringLoader.getString(R.string.month_calendar_left_arrow).toString())
        year(StringLoader.getString(R.string.month_calendar_year).toString())
    }.build()

    // A month pick sets fromMonthPicked and toMonthPicked to true. A later pick in either input
    // sets that input's flag back to false.
    val interaction = MonthCalendarInteractionBuilder().apply {
        // A picked month fills the range from its first day to its last day, capped at maxDate
        onDateSelected { selectedMonth: Calendar ->
            fromMonthPicked.value = true
            // The start is a new Calendar holding the picked time, so the calendar's own instance
            // is left unchanged. DAY_OF_MONTH is then set to its actual minimum, the first day.
            val monthStart = Calendar.getInstance()
            monthStart.time = selectedMonth.time
            monthStart.set(Calendar.DAY_OF_MONTH, monthStart.getActualMinimum(Calendar.DAY_OF_MONTH))
            from.value = monthStart
            onFrom(from.value, false)
            fromController.setDate(from.value)

            // getActualMaximum follows the month's real length, so February 2024 ends on the 29th
            // and February 2023 on the 28th.
            val monthEnd = Calendar.getInstance()
            monthEnd.time = selectedMonth.time
            monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
            toMonthPicked.value = true
            // If the month's last day falls after maxDate, the end becomes maxDate itself, and
            // that instance is stored, not a copy. Here maxDate is today, so picking the current
            // month on the 10th gives from the 1st and to the 10th.
            to.value = if (!normalizeDate(monthEnd.time).after(maxDate.time)) monthEnd else maxDate
            onTo(to.value, false)
            toController.setDate(to.value)
        }
    }.build()
    FlameMonthCalendar(
        data = data,
        modifier = modifier,
        interaction = interaction,
        accessibility = accessibility
    )
}

/**
 * The caller supplies selectedRange, which drives the tabs, plus startDate and endDate as pending
 * values, and receives every date change through onFrom and onTo. today is read again on each
 * composition and serves as the latest allowed date.
 */
@Composable
fun DateRangeFilter(
    modifier: Modifier,
    theme: FlameTheme = FlameConfigState.theme,
    monthNames: List<MonthNameSource>,
    selectedRange: MutableState<DateFilter.Range?>,
    startDate: Calendar?,
    endDate: Calendar?,
    onFrom: (Calendar?, Boolean) -> Unit,
    onTo: (Calendar?, Boolean) -> Unit,
    showAlert: Boolean = true,
    titleAsHeading: Boolean = false,
) {
    val today: Calendar = Calendar.getInstance()

    // from and to start as null and survive recomposition; every branch below writes them during
    // composition.
    val from = remember { mutableStateOf<Calendar?>(null) }
    val to = remember { mutableStateOf<Calendar?>(null) }
    // These controllers are handed only to the month content, which uses them to push month dates
    // into the inputs.
    val fromController = DateTextInputController()
    val toController = DateTextInputController()
    // The month-picked flags survive recomposition. The month calendar sets them, and a pick in
    // the matching input clears them.
    val fromMonthPicked = remember { mutableStateOf(false) }
    val toMonthPicked = remember { mutableStateOf(false) }

    val tabs = dateRangeTabs()

    // Dates handed in by the caller; they are cleared once applied
    val pendingStart = remember { mutableStateOf(startDate) }
    // As with pendingStart, remember keeps only the value from the first composition, so later
    // changes to startDate or endDate are not picked up here.
    val pendingEnd = remember { mutableStateOf(endDate) }

    Column(modifier = modifier) {
        DateRangeFilterTab(theme, tabs, selectedRange = selectedRange, titleAsHeading = titleAsHeading)

        // With a range chosen, each composition sets from and to again. Each takes the pending
        // caller date while one is present, and otherwise the range's default, with today as the
        // end. The when yields Unit, never null, so the run block below executes only when no
        // range is selected.
        selectedRange.value?.let { range ->
            when (range) {
                DateFilter.Range.LAST_7_DAYS -> {
                    // Example: at noon on 20 March this gives from as 13 March at noon and to as
                    // today.
                    from.value = pendingStart.value ?: Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }
                    to.value = pendingEnd.value ?: today
                    // Once cleared, later compositions fall back to the preset defaults instead of
                    // the caller's dates.
                    clearDates(pendingStart, pendingEnd)
                    DateRangeFilterContent(theme, today, from, to, onFrom, onTo)
                }

                DateFilter.Range.LAST_30_DAYS -> {
                    // Example: from 20 March 2023 this gives 18 February.
                    from.value = pendingStart.value ?: Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }
                    to.value = pendingEnd.value ?: today
                    clearDates(pendingStart, pendingEnd)
                    DateRangeFilterContent(theme, today, from, to, onFrom, onTo)
                }

                DateFilter.Range.LAST_90_DAYS -> {
                    // Steps back 89 days: from 20 March 2023 this gives 21 December 2022, and with
                    // today counted the span covers 90 calendar days.
                    from.value = pendingStart.value ?: Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -89) }
                    to.value = pendingEnd.value ?: today
                    clearDates(pendingStart, pendingEnd)
                    DateRangeFilterContent(theme, today, from, to, onFrom, onTo)
                }

                // The default start is the first day of the current month, keeping the current
                // time of day. Unlike the preset branches, this branch does not clear the pending
                // dates, so they keep taking priority on later compositions.
                DateFilter.Range.MONTH -> {
                    from.value = pendingStart.value ?: Calendar.getInstance().apply {
                        time = today.time
                        set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                    }
                    // The end defaults to today, not to the month's last day.
                    to.value = pendingEnd.value ?: today

                    // today is passed as maxDate, so a picked month never ends after today.
                    RenderMonthContent(
                        theme = theme,
                        from = from,
                        to = to,
                        maxDate = today,
                        onFrom = onFrom,
                        onTo = onTo,
                        fromController = fromController,
                        toController = toController,
                        fromMonthPicked = fromMonthPicked,
                        toMonthPicked = toMonthPicked,
                        monthNames = monthNames
                    )
                }
            }
        } ?: run {
            // With no range chosen, existing dates are kept, and pending dates fill only the ones
            // still null. A missing end defaults to today, while the start may stay null.
            if (from.value == null && pendingStart.value != null) {
                from.value = pendingStart.value
            }

            if (to.value == null && pendingEnd.value != null) {
                to.value = pendingEnd.value
            } else if (to.value == null) {
                to.value = today
            }

            // Pending values are dropped here too, so this branch applies them at most once.
            clearDates(pendingStart, pendingEnd)
            DateRangeFilterContent(theme, today, from, to, onFrom, onTo)
        }
        // The alert text gets "/" as its replacement value.
        if (showAlert) {
            Spacer(modifier = Modifier.padding(top = theme.spacing.extraLarge))
            val alertData = AlertDataBuilder().apply {
                text(
                    StringLoader.getString(
                        R.string.date_range_filter_alert,
                        arrayOf(StringReplacement.value().setValue("/"))
                    )
                )
            }.build()
            FlameAlert(
                data = alertData,
                type = AlertType.Info,
            )
        }
    }
}

/**
 * Nulls both pending states, so later compositions stop using the caller's initial dates.
 */
private fun clearDates(from: MutableState<Calendar?>, to: MutableState<Calendar?>) {
    from.value = null
    to.value = null
}

/**
 * Renders the start date input. Its upper bound is the current end date, or maxDate when no end is
 * set, so the calendar offers no start after the end. Text edits clear from when the text is empty
 * or fails validateDateText against the current pair. A calendar pick sets from and reports it to
 * onFrom with true.
 */
@Composable
private fun FlameDateInputStartDate(
    modifier: Modifier,
    theme: FlameTheme,
    minDate: Calendar,
    maxDate: Calendar,
    from: MutableState<Calendar?>,
    to: MutableState<Calendar?>,
    onFrom: (Calendar?, Boolean) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    controller: DateTextInputController = DateTextInputController(),
    monthPicked: MutableState<Boolean>? = null,
    dateSelected: MutableState<Boolean>,
    isFocused: MutableState<Boolean>,
    helperText: String,
    enabled: Boolean
) {
    val label = StringLoader.getString(R.string.date_range_filter_start_date)
    // Empty when no start date is set.
    val fromText = from.value?.time?.formatDate() ?: ""
    val hint = StringLoader.getString(R.string.date_input_accessibility_hint)
    val description = "$label $fromText $hint"
    // Holds the last text accepted by the check below, starting from the formatted from date. It
    // stays null if from was null at first composition, because the check only updates it while it
    // is non-null.
    var customTextDate by remember { mutableStateOf(from.value?.time?.formatDate()) }
    var semanticsModifier = modifier.fillMaxWidth()
    // With a screen reader, the field's own semantics are replaced by a single button node. Its
    // description joins label, current date and hint, leaving the date part blank when no start is
    // set.
    if (LocalIsScreenReader.current) {
        semanticsModifier = semanticsModifier.then(
            Modifier
                .clearAndSetSemantics {
                    role = Role.Button
                    contentDescription = description
                }
                .semantics(mergeDescendants = true) { }
        )
    }
    val clickableModifier = semanticsModifier.clickable { }

    FlameDateInput(
        modifier = clickableModifier,
        theme = theme,
        data = DateInputData(
            StringLoader.getString(R.string.date_range_filter_start_date).toString(),
            helperText = helperText,
            minDay = minDate,
            maxDay = to.value ?: maxDate,
            initialDay = from.value
        ),
        decoration = DateInputDecoration(),
        interaction = DateInputInteraction(
            onTextChange = { value: TextFieldValue ->
                if (value.text.isEmpty() ||
                    validateDateText(from.value, to.value, value.text) is DateValidationResult.Invalid
                ) {
                    from.value = null
                }
                val typedText = customTextDate
                if (typedText != null) {
                    // runCatching turns the failing substring on an empty stored text into null,
                    // so an empty stored text never matches.
                    val withoutLastChar = runCatching { typedText.substring(0, typedText.length - 1) }.getOrNull()
                    // A new text made of the stored text's first n-1 characters, where the stored
                    // text has n, counts as one deleted character. That case, or any invalid text,
                    // marks the date as no longer selected and stores the new text. The edit
                    // itself is returned unchanged.
                    if (withoutLastChar == value.text ||
                        validateDateText(from.value, to.value, value.text) is DateValidationResult.Invalid
                    ) {
                        dateSelected.value = false
                        customTextDate = value.text
                    }
                }
                value
            },
            onDateSelected = { day: Calendar ->
                if (from.value != day) {
                    // Only a day different from the current from is stored and reported, so
                    // picking an equal Calendar again doesn't call onFrom. The pick also clears
                    // the month-picked flag.
                    from.value = day
                    dateSelected.value = true
                    monthPicked?.value = false
                    onFrom(day, true)
                }
            },
            controller = controller,
            onFocusChanged = { focused ->
                if (focused != isFocused.value) {
                    // Focus is forwarded only on a real change, so repeated callbacks with the
                    // same state are dropped.
                    isFocused.value = focused
                    onFocusChange(isFocused.value)
                }
            },
            enabled = enabled
        ),
        accessibility = DateInputAccessibility(
            datePickerControlRequired = true,
            isScreenReader = true,
            accessibilityLabel = stringResource(R.string.date_input_accessibility_label),
            accessibilityHint = stringResource(R.string.date_input_accessibility_hint)
        ),
        testTag = "dateRangeFilter_StartDate"
    )
}


/**
 * Renders the end date input, matching the start input. Its lower bound is the current start, or
 * minDate when none is set, and its upper bound is maxDate. A calendar pick reports through onTo
 * with true. Text handling and focus work as for the start.
 */
@Composable
private fun FlameDateInputEndDate(
    modifier: Modifier,
    theme: FlameTheme,
    minDate: Calendar,
    maxDate: Calendar,
    from: MutableState<Calendar?>,
    to: MutableState<Calendar?>,
    onTo: (Calendar?, Boolean) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    controller: DateTextInputController = DateTextInputController(),
    monthPicked: MutableState<Boolean>? = null,
    dateSelected: MutableState<Boolean>,
    isFocused: MutableState<Boolean>,
    helperText: String,
    enabled: Boolean
) {
    val endDateLabel = StringLoader.getString(R.string.date_range_filter_end_date)
    val toText = to.value?.time?.formatDate() ?: ""
    val hint = StringLoader.getString(R.string.date_input_accessibility_hint)
    val description = "$endDateLabel $toText $hint"
    // Same stored-text rule as the start input, seeded from the formatted end date.
    var customTextDate by remember { mutableStateOf(to.value?.time?.formatDate()) }
    var semanticsModifier = modifier.fillMaxWidth()
    if (LocalIsScreenReader.current) {
        semanticsModifier = semanticsModifier.then(
            Modifier
                .clearAndSetSemantics {
                    role = Role.Button
                    contentDescription = description
                }
                .semantics(mergeDescendants = true) { }
        )
    }
    val clickableModifier = semanticsModifier.clickable { }

    FlameDateInput(
        modifier = clickableModifier,
        theme = theme,
        data = DateInputData(
            StringLoader.getString(R.string.date_range_filter_end_date).toString(),
            helperText = helperText,
            minDay = from.value ?: minDate,
            maxDay = maxDate,
            initialDay = to.value
        ),
        decoration = DateInputDecoration(),
        interaction = DateInputInteraction(
            onTextChange = { value: TextFieldValue ->
                if (value.text.isEmpty() ||
                    validateDateText(from.value, to.value, value.text) is DateValidationResult.Invalid
                ) {
                    // Clearing to also lifts the end's bound on the start input, which falls back
                    // to maxDate at the next composition.
                    to.value = null
                }
                val typedText = customTextDate
                if (typedText != null) {
                    // An empty stored text yields null here, so it never matches the new text.
                    val withoutLastChar = runCatching { typedText.substring(0, typedText.length - 1) }.getOrNull()
                    if (withoutLastChar == value.text ||
                        validateDateText(from.value, to.value, value.text) is DateValidationResult.Invalid
                    ) {
                        dateSelected.value = false
                        customTextDate = value.text
                    }
                }
                value
            },
            onDateSelected = { day: Calendar ->
                if (to.value != day) {
                    // As with the start, only a changed day is stored and reported, and the
                    // month-picked flag is cleared.
                    to.value = day
                    dateSelected.value = true
                    monthPicked?.value = false
                    onTo(day, true)
                }
            },
            controller = controller,
            onFocusChanged = { focused ->
                if (focused != isFocused.value) {
                    // Only real focus changes reach onFocusChange.
                    isFocused.value = focused
                    onFocusChange(isFocused.value)
                }
            },
            enabled = enabled,
        ),
        accessibility = DateInputAccessibility(
            datePickerControlRequired = true,
            isScreenReader = true,
            accessibilityLabel = stringResource(R.string.date_input_accessibility_label),
            accessibilityHint = stringResource(R.string.date_input_accessibility_hint)
        ),
        testTag = "dateRangeFilter_EndDate"
    )
}
