/*
 * Renders a date range filter: a segmented tab row chooses a preset range (7, 30 or 90 days, or a
 * calendar month), and below it sit start and end text date inputs, plus a month calendar for the
 * month preset. When no preset is chosen, only the two inputs are shown. DateFilterView owns the
 * shared start and end MutableState values. For each selected range it seeds them from the
 * caller's initial dates or a computed default, then passes them to DateRangeFilterContent or
 * RenderMonthContent. DateRangeFilterContent wraps that state in one DateFilterInputData per field
 * for the two input composables, which write user edits back into the same state and report them
 * through onDateSelected with true. Calls made from code report with false.
 */
package app.datefilter

import accessibility.clearSemanticsAndTagLocal
import accessibility.tagWithIdAndTestTagLocal
import accessibility.talkBackLocal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.calendar.monthcalendar.FlameMonthCalendar
import app.calendar.monthcalendar.MonthCalendarAccessibilityBuilder
import app.calendar.monthcalendar.MonthCalendarDataBuilder
import app.calendar.monthcalendar.MonthCalendarInteractionBuilder
import app.calendar.monthcalendar.MonthNameBuilder
import app.calendar.monthcalendar.MonthNameSource
import app.common.view.getDayOfMonth
import app.common.view.getMonth
import app.common.view.getYear
import app.common.view.isFontScalingEnabledComposable
import app.common.view.startOfDay
import app.date.formatDate
import app.date.today
import app.resources5.ResourceIds2
import app.theme2.FontFamilies
import app.validation.date.DateTextParser
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.tab.SegmentedControlImpl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.flame.components.view.v2.input.textinput.DateTextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import data.result.Result2
import java.util.Calendar
import theme.FlameTheme

/**
 * Shows the section title and the preset segmented control. The selected index is the range's enum
 * ordinal, and a tap writes DateFilter.Range.entries[index] back into selectedRange, so the tab
 * list must stay in the same order as the enum entries. A null range leaves no tab highlighted,
 * which the caller treats as a custom range.
 */
@Composable
private fun DateRangeFilterTab(
    theme: FlameTheme,
    tabs: List<SegmentedControlItem>,
    modifier: Modifier = Modifier,
    selectedRange: MutableState<DateFilter.Range?>,
    enabled: Boolean
) {

    Column(
        modifier = modifier,
    ) {
        // Heading semantics are attached only when enabled is true, so TalkBack announces the
        // title as a heading only for an enabled filter.
        Text(
            text = StringLoader.getString(ResourceIds2.dateRangeTitle),
            color = Color.Unspecified,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamilies.mediumFontFamily,
            modifier = Modifier
                .tagWithIdAndTestTagLocal("search_label_datesRange")
                .then(if (enabled) Modifier.semantics { heading() } else Modifier)
        )

        val myModifier = Modifier.padding(top = theme.spacing.large)
        // The control is always built with enabled = true, whatever the enabled parameter holds;
        // that parameter only affects the title's semantics above.
        SegmentedControlImpl(
            selectedIndex = selectedRange.value?.ordinal,
            options = tabs,
            modifier = myModifier,
            tagId = "segmentedControl_dates",
            onOptionSelected = { index -> selectedRange.value = DateFilter.Range.entries[index] },
            theme = theme,
            enabled = true,
            isEnabledDarkMode = true
        )
    }
}

/**
 * Text date input bound to startDate. Its largest selectable date is the chosen end date when
 * there is one, otherwise the overall maximum, so the picker cannot offer a start after the end.
 * User edits update startDate, isDateChanged and isDateChangedByController, then report through
 * onDateSelected with true.
 */
@Composable
private fun FlameDateInputStartDate(
    modifier: Modifier,
    theme: FlameTheme,
    inputData: DateFilterInputData,
) {
    val isTalkbackEnabled = talkBackLocal.current
    // Spoken description is label, formatted start date and icon description joined by spaces;
    // with no label or no date those parts become empty strings, leaving extra spaces but no
    // crash.
    var accessibilityForDateForwarderText = ""
    accessibilityForDateForwarderText +=
        inputData.label.orEmpty() + " " + (inputData.startDate.value?.time?.let { formatDate(it) })
            .orEmpty() + " " + StringLoader.getString(ResourceIds2.dateInputIconDescription)
    // Remembered without keys, so it holds the formatted start date from the first composition;
    // afterwards only onTextChange below replaces it.
    val dateForwarderText = remember {
        mutableStateOf(inputData.startDate.value?.time?.let { formatDate(it) })
    }
    val myModifier = modifier.fillMaxWidth()
    // Custom semantics are added only while TalkBack is active; otherwise the input keeps its
    // default semantics.
    val accessibilityModifier = if (talkBackLocal.current) {
        val specificAccessibilityModifier = Modifier
            .then(
                if (inputData.dateInputType == TextInputType.ChangeProgrammatically) {
                    // For ChangeProgrammatically inputs, the inner semantics are replaced by one
                    // node that reads the description and is announced as a switch.
                    Modifier.clearSemanticsAndTagLocal {
                        contentDescription = accessibilityForDateForwarderText
                        role = Role.Switch
                    }
                } else {
                    Modifier
                }
            )
            .then(
                if (inputData.dateInputType != TextInputType.ChangeProgrammatically) {
                    // For every other input type, the children are merged into one node with the
                    // description; isTalkbackEnabled is true inside this branch, so merging always
                    // happens here.
                    Modifier.semantics(mergeDescendants = isTalkbackEnabled) {
                        contentDescription = accessibilityForDateForwarderText
                    }
                } else {
                    Modifier
                }
            )
        myModifier.then(specificAccessibilityModifier)
    } else {
        myModifier
    }
    // onTextChange clears startDate when the field is emptied or DateTextParser rejects the text
    // against the current range. It returns the text value unchanged, so it only watches edits and
    // never alters what is typed.
    FlameDateInput(
        modifier = accessibilityModifier,
        theme = theme,
        data = DateInputData(
            labelText = inputData.label ?: StringLoader.getString(ResourceIds2.startDateLabel).toString(),
            placeHolderText = StringLoader.getString(ResourceIds2.datePlaceholder).toString(),
            errorMessage = inputData.errorMessage,
            maxSelectableDate = inputData.endDate.value ?: inputData.maxSelectableDate,
            minSelectableDate = inputData.minSelectableDate,
            selectedDate = inputData.startDate.value,
            actualDateSelected = inputData.startDate.value
        ),
        decoration = DateInputDecoration(
            type = inputData.dateInputType
        ),
        interaction = DateInputInteraction(
            insertDateController = inputData.dateInputController,
            isError = inputData.showError,
            onTextChange = { value ->
                if (value.text.isEmpty() || DateTextParser.validateDateRange(
                        startDate = inputData.startDate.value,
                        endDate = inputData.endDate.value,
                        text = value.text
                    ) is Result2.Failure
                ) inputData.startDate.value = null
                val forwardedText = dateForwarderText.value
                if (forwardedText != null) {
                    // substring(0, -1) on an empty forwarded string throws; catching it yields
                    // null, which can never equal value.text, so the deletion check below fails.
                    val forwardedTextWithoutLastChar = try {
                        forwardedText.substring(0, forwardedText.length - 1)
                    } catch (_: Throwable) {
                        null
                    }
                    // Example: forwarded text "12/03/2024" and the user deletes one character to
                    // get "12/03/202"; the strings match, so the date is treated as not changed
                    // and the new text becomes the reference for the next edit.
                    if (forwardedTextWithoutLastChar == value.text || DateTextParser.validateDateRange(
                            startDate = inputData.startDate.value,
                            endDate = inputData.endDate.value,
                            text = value.text
                        ) is Result2.Failure
                    ) {
                        // Invalid text also lands here, resetting the flag and tracking the text
                        // even though no date was taken from it.
                        inputData.isDateChanged.value = false
                        dateForwarderText.value = value.text
                    }
                }
                value
            },
            onDateChange = { date ->
                if (inputData.startDate.value != date) {
                    // The guard skips equal dates, so a controller or recomposition that passes
                    // back the same Calendar does not fire onDateSelected again.
                    inputData.startDate.value = date
                    inputData.isDateChanged.value = true
                    // A user edit clears the flag that a month-calendar pick sets, so the two
                    // sources of change stay distinguishable.
                    inputData.isDateChangedByController?.value = false
                    // The true argument marks this as a user selection; DateFilterView's custom
                    // branch uses it to fill in a missing start date.
                    inputData.onDateSelected(date, true)
                }
            },
            isErrorMessageBold = {
                if (it != inputData.isError.value) {
                    // The error state is propagated only when it flips, so dateError is called
                    // once per change rather than on every keystroke.
                    inputData.isError.value = it
                    inputData.dateError.invoke(inputData.isError.value)
                }
            }
        ),
        accessibility = DateInputAccessibility(
            labelEnabled = true,
            placeholderEnabled = true,
            leadingIconContentDescription = stringResource(ResourceIds2.dateInputIconDescription),
            dropdownIconContentDescription = stringResource(ResourceIds2.dropdownIconDescription)
        ),
        tagId = "dateInput_start"
    )
}

/**
 * Counterpart of the start input, bound to endDate. Its smallest selectable date is the chosen
 * start date when there is one, otherwise the overall minimum, so an end before the start cannot
 * be picked. The maximum stays the overall maximum.
 */
@Composable
private fun FlameDateInputEndDate(
    modifier: Modifier,
    theme: FlameTheme,
    inputData: DateFilterInputData
) {
    val isTalkbackEnabled = talkBackLocal.current
    var accessibilityForDateForwarderText = ""
    // Same spoken-description layout as the start field, built from the end date.
    accessibilityForDateForwarderText += inputData.label.orEmpty() +
            " " +
            (inputData.endDate.value
                ?.time
                ?.let { formatDate(it) }).orEmpty() +
            " " +
            StringLoader.getString(ResourceIds2.dateInputIconDescription)
    // Captures the formatted end date at first composition only, as the start field does with its
    // own date.
    val dateForwarderText = remember {
        mutableStateOf(inputData.endDate.value?.time?.let { formatDate(it) })
    }
    val myModifier = modifier.fillMaxWidth()
    // The semantics branches match the start field, so both inputs announce alike under TalkBack.
    val accessibilityModifier = if (talkBackLocal.current) {
        val specificAccessibilityModifier = Modifier
            .then(
                if (inputData.dateInputType == TextInputType.ChangeProgrammatically) {
                    Modifier.clearSemanticsAndTagLocal {
                        contentDescription = accessibilityForDateForwarderText
                        role = Role.Switch
                    }
                } else {
                    Modifier
                }
            )
            .then(
                if (inputData.dateInputType != TextInputType.ChangeProgrammatically) {
                    Modifier.semantics(mergeDescendants = isTalkbackEnabled) {
                        contentDescription = accessibilityForDateForwarderText
                    }
                } else {
                    Modifier
                }
            )
        myModifier.then(specificAccessibilityModifier)
    } else {
        myModifier
    }
    FlameDateInput(
        modifier = accessibilityModifier,
        theme = theme,
        data = DateInputData(
            labelText = inputData.label ?: StringLoader.getString(ResourceIds2.endDateLabel).toString(),
            placeHolderText = StringLoader.getString(ResourceIds2.datePlaceholder).toString(),
            errorMessage = inputData.errorMessage,
            maxSelectableDate = inputData.maxSelectableDate,
            minSelectableDate = inputData.startDate.value ?: inputData.minSelectableDate,
            selectedDate = inputData.endDate.value,
            actualDateSelected = inputData.endDate.value
        ),
        decoration = DateInputDecoration(
            type = inputData.dateInputType
        ),
        interaction = DateInputInteraction(
            insertDateController = inputData.dateInputController,
            isError = inputData.showError,
            onTextChange = { value ->
                if (value.text.isEmpty() || DateTextParser.validateDateRange(
                        startDate = inputData.startDate.value,
                        endDate = inputData.endDate.value,
                        text = value.text
                    ) is Result2.Failure
                ) inputData.endDate.value = null
                val forwardedText = dateForwarderText.value
                if (forwardedText != null) {
                    // An empty forwarded text gives null here, so only the range validation can
                    // reset the flag.
                    val forwardedTextWithoutLastChar = try {
                        forwardedText.substring(0, forwardedText.length - 1)
                    } catch (_: Throwable) {
                        null
                    }
                    // The range check still sees the pre-edit startDate, but endDate may already
                    // have been set to null by the clearing step above.
                    if (forwardedTextWithoutLastChar == value.text || DateTextParser.validateDateRange(
                            startDate = inputData.startDate.value,
                            endDate = inputData.endDate.value,
                            text = value.text
                        ) is Result2.Failure
                    ) {
                        inputData.isDateChanged.value = false
                        dateForwarderText.value = value.text
                    }
                }
                value
            },
            onDateChange = { date ->
                if (inputData.endDate.value != date) {
                    // Writing endDate also raises the minimum of nothing else, but it lowers the
                    // start field's maximum on the next composition because that field reads
                    // endDate.
                    inputData.endDate.value = date
                    inputData.isDateChanged.value = true
                    inputData.isDateChangedByController?.value = false
                    inputData.onDateSelected(date, true)
                }
            },
            isErrorMessageBold = {
                if (it != inputData.isError.value) {
                    inputData.isError.value = it
                    inputData.dateError.invoke(inputData.isError.value)
                }
            }
        ),
        accessibility = DateInputAccessibility(
            labelEnabled = true,
            placeholderEnabled = true,
            leadingIconContentDescription = stringResource(ResourceIds2.dateInputIconDescription),
            dropdownIconContentDescription = stringResource(ResourceIds2.dropdownIconDescription)
        ),
        tagId = "dateInput_end"
    )
}

/**
 * Month preset: the two text inputs capped at today, and below them a month calendar. Picking a
 * day in the calendar rewrites both dates to span that day's month and pushes them into the input
 * controllers so the fields show the new text.
 */
@Composable
private fun RenderMonthContent(
    theme: FlameTheme,
    content: RenderMonthContentData
) {

    // showError is fixed to false here, so the inputs never show their error styling in month
    // mode.
    DateRangeFilterContent(
        theme = theme,
        data = DateRangeFilterContentData(
            minSelectableDate = content.minSelectableDate,
            startDate = content.startDateSelected,
            endDate = content.endDateSelected,
            onStartDateSelected = content.onFromDateSelected,
            onEndDateSelected = content.onToDateSelected,
            dateInputControllerStartDate = content.dateInputControllerStartDate,
            dateInputControllerEndDate = content.dateInputControllerEndDate,
            isStartDateChangedByController = content.isStartDateChangedByController,
            isEndDateChangedByController = content.isEndDateChangedByController,
            showError = false,
            dateInputType = content.dateInputType,
            maxSelectableDate = content.today
        )
    )

    val modifier = Modifier.padding(top = theme.spacing.extraLarge)
    // An empty semantics block adds a semantics node without setting any property.
    val calendarModifier = modifier.semantics { }

    val monthCalendarData = MonthCalendarDataBuilder().apply {

        // The minimum date is copied into a fresh Calendar by year, month and day, so the
        // calendar's lower limit keeps the current time of day rather than the minimum date's own
        // time.
        val minDate = content.minSelectableDate
        val calendar = Calendar.getInstance()
        calendar.set(
            minDate.getYear(), minDate.getMonth(), minDate.getDayOfMonth()
        )

        limitDateBefore = calendar
        monthNames = content.monthNames
        // The calendar highlights the end date, not the start date.
        selectedDate = content.endDateSelected.value
    }.build()
    val monthCalendarAccessibility = MonthCalendarAccessibilityBuilder().apply {
        fontScaling = true
        leftArrowContentDescription = StringLoader.getString(ResourceIds2.previousMonthDescription).toString()
        rightArrowContentDescription = StringLoader.getString(ResourceIds2.nextMonthDescription).toString()
        currentContentDescription = StringLoader.getString(ResourceIds2.currentDayDescription).toString()
        disabledContentDescription = StringLoader.getString(ResourceIds2.disabledDayDescription).toString()
        selectedContentDescription = StringLoader.getString(ResourceIds2.selectedDayDescription).toString()
    }.build()

    val monthCalendarInteraction =
        MonthCalendarInteractionBuilder().apply {
            // Example: picking any day in a past 30-day month sets start to day 1 and end to day
            // 30 of that month. Picking a day in the current month, on the 14th, gives day 1 to
            // today, because the month's last day lies after today.
            onDateSelected = { date ->
                with(content) {
                    // The flag is raised before the dates change, so anything reading it during
                    // the resulting recomposition sees a controller-driven update.
                    isStartDateChangedByController.value = true
                    // getActualMinimum gives the first day of the chosen month; getActualMaximum
                    // below gives its true last day, for example 29 for February in a leap year.
                    val localStartDate = Calendar.getInstance().apply {
                        time = date.time
                        set(Calendar.DATE, getActualMinimum(Calendar.DAY_OF_MONTH))
                    }
                    startDateSelected.value = localStartDate
                    onFromDateSelected(startDateSelected.value, false)
                    // Setting the controller updates the visible text; the callback above only
                    // informs the caller, with false marking the change as not typed by the user.
                    dateInputControllerStartDate.setDate(startDateSelected.value)
                    val localEndDate = Calendar.getInstance().apply {
                        time = date.time
                        set(
                            Calendar.DATE,
                            getActualMaximum(Calendar.DAY_OF_MONTH)
                        )
                    }
                    isEndDateChangedByController.value = true
                    // The comparison uses the start of day of the month's end, so an end date
                    // later on the same day as today is not treated as after it.
                    endDateSelected.value = if (localEndDate.time.startOfDay()
                            .after(today.time)
                    ) {
                        today
                    } else {
                        localEndDate
                    }
                    onToDateSelected(endDateSelected.value, false)
                    dateInputControllerEndDate.setDate(endDateSelected.value)
                }
            }
        }.build()

    FlameMonthCalendar(
        data = monthCalendarData,
        modifier = calendarModifier,
        interaction = monthCalendarInteraction,
        accessibility = monthCalendarAccessibility,
        tagId = "monthCalendar_dateMonth",
    )
}

/**
 * Shows the start and end text inputs for a shared range. Both inputs read the same startDate and
 * endDate state, so each one's bounds follow the other's value. Each input has its own controller,
 * change flags and error state. The two are stacked when font scaling is on and shown side by side
 * otherwise.
 */
@Composable
fun DateRangeFilterContent(theme: FlameTheme, data: DateRangeFilterContentData) {

    // These per-field flags are remembered here and handed to the inputs as isDateChanged,
    // separate from the controller flags that come in through data.
    val isDateChangedByControllerStartDate = remember { mutableStateOf(false) }
    val isDateChangedByControllerEndDate = remember { mutableStateOf(false) }
    // Both callbacks run with false on every composition, so the caller keeps receiving the range
    // currently shown even when the user has changed nothing.
    data.onStartDateSelected(data.startDate.value, false)
    data.onEndDateSelected.invoke(data.endDate.value, false)
    val isErrorStartDate = remember { mutableStateOf(false) }
    val isErrorEndDate = remember { mutableStateOf(false) }
    // One error text is shared by both fields.
    val errorMessage = StringLoader.getString(ResourceIds2.dateErrorMessage).toString()
    // Wiring for the start field, which uses the start callback, the start controller and
    // fromLabel.
    val startDateData = DateFilterInputData(
        minSelectableDate = data.minSelectableDate,
        maxSelectableDate = data.maxSelectableDate,
        startDate = data.startDate,
        endDate = data.endDate,
        onDateSelected = data.onStartDateSelected,
        dateError = data.onDateError,
        dateInputController = data.dateInputControllerStartDate,
        isDateChangedByController = data.isStartDateChangedByController,
        isDateChanged = isDateChangedByControllerStartDate,
        isError = isErrorStartDate,
        label = data.fromLabel,
        errorMessage = errorMessage,
        showError = data.showError,
        dateInputType = data.dateInputType
    )
    // Wiring for the end field, the same as for the start field except for the callback,
    // controller, controller flag, local flags and toLabel.
    val endDateData = DateFilterInputData(
        minSelectableDate = data.minSelectableDate,
        maxSelectableDate = data.maxSelectableDate,
        startDate = data.startDate,
        endDate = data.endDate,
        onDateSelected = data.onEndDateSelected,
        dateError = data.onDateError,
        dateInputController = data.dateInputControllerEndDate,
        isDateChangedByController = data.isEndDateChangedByController,
        isDateChanged = isDateChangedByControllerEndDate,
        isError = isErrorEndDate,
        label = data.toLabel,
        errorMessage = errorMessage,
        showError = data.showError,
        dateInputType = data.dateInputType
    )

    // With large fonts the fields are stacked at full width; otherwise each takes weight 1f, so
    // they split the row evenly.
    val largeFontsEnabled = isFontScalingEnabledComposable()
    if (largeFontsEnabled) {
        FlameDateInputStartDate(
            modifier = Modifier.padding(top = theme.spacing.small),
            theme = theme,
            inputData = startDateData
        )
        Spacer(Modifier.height(theme.spacing.large))
        FlameDateInputEndDate(
            modifier = Modifier,
            theme = theme,
            inputData = endDateData
        )
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.large),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = theme.spacing.medium)
        ) {
            FlameDateInputStartDate(
                modifier = Modifier.weight(1f),
                theme = theme,
                inputData = startDateData
            )
            FlameDateInputEndDate(
                modifier = Modifier.weight(1f),
                theme = theme,
                inputData = endDateData
            )
        }
    }
}

/**
 * Composable that represents a date range filter.
 *
 * This composable displays a segmented control with options for different date ranges (last 7 days, 30 days, 90 days, month).
 * It also allows the user to select a custom date range using a DateRangeFilterContent composable.
 *
 * @param modifier Modifier for the composable.
 * @param theme FlameTheme for the composable.
 * @param data DateFilterViewData containing the initial state of the filter.
 */
@Composable
fun DateFilterView(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.getConfig(),
    data: DateFilterViewData
) {

    // Captured once per composition and used as the upper bound for every range and as the default
    // end date.
    val today = today()
    // The working range passed to the inputs and calendars; it starts as null and is filled by the
    // branch matching the selected range.
    val startDate = remember {
        mutableStateOf<Calendar?>(null)
    }
    val endDate = remember {
        mutableStateOf<Calendar?>(null)
    }
    // Earliest selectable date: one or two years back, depending on allowShowMoreThanOneYear
    val maxSelectableDate = remember {
        // Worked values: with allowShowMoreThanOneYear and a current month of March (2), the year
        // goes back 2 and the month becomes February. In January the year goes back 3 and the
        // month becomes December. Without the flag, March gives March one year back, and January
        // gives December two years back. The day of month and time of day are kept from now.
        val calendar = Calendar.getInstance()
        val minimunDate = if (data.allowShowMoreThanOneYear) {
            calendar[Calendar.YEAR] =
                calendar.get(Calendar.YEAR) - if (calendar[Calendar.MONTH] == 0) 3 else 2
            calendar[Calendar.MONTH] = if (calendar[Calendar.MONTH] == 0) 11 else
                calendar[Calendar.MONTH] - 1
            calendar
        } else {
            calendar[Calendar.YEAR] =
                calendar.get(Calendar.YEAR) - if (calendar[Calendar.MONTH] == 0) 2 else 1
            calendar[Calendar.MONTH] = if (calendar[Calendar.MONTH] == 0) 11 else
                calendar[Calendar.MONTH]
            calendar
        }
        minimunDate
    }
    // Fresh controllers are created on each composition; only the month branch uses them.
    val startDateController = DateTextInputController()
    val endDateController = DateTextInputController()
    val isStartDateChangedByController = remember { mutableStateOf(false) }
    val isEndDateChangedByController = remember { mutableStateOf(false) }

    val tabs = getDateFilterTabs()
    // The caller's initial dates, consumed by the first branch that runs and then cleared by
    // clearDates.
    val startDateSelected = remember { mutableStateOf(data.startDate) }
    val endDateSelected = remember { mutableStateOf(data.endDate) }

    Column(
        modifier = modifier
    ) {
        DateRangeFilterTab(
            theme = theme,
            tabs = tabs,
            selectedRange = data.selectedRange,
            enabled = data.enabled
        )

        // Clearing after seeding ensures the initial dates are used once; later passes fall back
        // to the branch's default or, in the custom branch, leave the working state alone.
        fun clearDates() {
            startDateSelected.value = null
            endDateSelected.value = null
        }

        // The selected range chooses how the working dates are seeded and which content is shown.
        when (data.selectedRange.value) {
            null -> {
                // Custom range: initial dates are copied only into empty working slots, so values
                // the user already entered are not overwritten.
                if (startDate.value == null && startDateSelected.value != null) {
                    startDate.value = startDateSelected.value
                }
                if (endDate.value == null && endDateSelected.value != null) {
                    endDate.value = endDateSelected.value
                }
                clearDates()
                // In custom mode a user-picked end date with no start also fills in the start,
                // giving a single-day range.
                DateRangeFilterContent(
                    theme = theme,
                    data = DateRangeFilterContentData(
                        minSelectableDate = maxSelectableDate,
                        startDate = startDate,
                        endDate = endDate,
                        maxSelectableDate = today,
                        onStartDateSelected = { date, isSelected ->
                            data.onFromDateSelected(date, isSelected)
                        },
                        onEndDateSelected = { date, isSelected ->
                            data.onToDateSelected(date, isSelected)
                            if (startDate.value == null && isSelected) {
                                startDate.value = date
                            }
                        },
                        dateInputType = data.dateInputType
                    )
                )
            }
            DateFilter.Range.LAST_7_DAYS -> {
                // Without initial dates the range runs from 7 days before now to today; counting
                // both ends, that covers 8 calendar days.
                startDate.value = startDateSelected.value ?: with(Calendar.getInstance()) {
                    add(Calendar.DAY_OF_YEAR, -7)
                    this
                }
                endDate.value = endDateSelected.value ?: today
                clearDates()
                DateRangeFilterContent(
                    theme = theme,
                    data = DateRangeFilterContentData(
                        minSelectableDate = maxSelectableDate,
                        startDate = startDate,
                        endDate = endDate,
                        maxSelectableDate = today,
                        onStartDateSelected = data.onFromDateSelected,
                        onEndDateSelected = data.onToDateSelected,
                        dateInputType = data.dateInputType
                    )
                )
            }
            DateFilter.Range.LAST_30_DAYS -> {
                // Default start is 30 days before now; the end defaults to today.
                startDate.value = startDateSelected.value ?: with(Calendar.getInstance()) {
                    add(Calendar.DAY_OF_YEAR, -30)
                    this
                }
                endDate.value = endDateSelected.value ?: today
                clearDates()
                DateRangeFilterContent(
                    theme = theme,
                    data = DateRangeFilterContentData(
                        minSelectableDate = maxSelectableDate,
                        startDate = startDate,
                        endDate = endDate,
                        maxSelectableDate = today,
                        onStartDateSelected = data.onFromDateSelected,
                        onEndDateSelected = data.onToDateSelected,
                        dateInputType = data.dateInputType
                    )
                )
            }
            DateFilter.Range.LAST_90_DAYS -> {
                startDate.value = startDateSelected.value ?: with(Calendar.getInstance()) {
                    // Subtracting 89 days means that, counting today, the default range covers
                    // exactly 90 days; for example, day 100 of the year gives a start on day 11.
                    add(Calendar.DAY_OF_YEAR, -89)
                    this
                }
                endDate.value = endDateSelected.value ?: today
                clearDates()
                DateRangeFilterContent(
                    theme = theme,
                    data = DateRangeFilterContentData(
                        minSelectableDate = maxSelectableDate,
                        startDate = startDate,
                        endDate = endDate,
                        maxSelectableDate = today,
                        onStartDateSelected = data.onFromDateSelected,
                        onEndDateSelected = data.onToDateSelected,
                        dateInputType = data.dateInputType
                    )
                )
            }
            DateFilter.Range.MONTH -> {
                // Default start is day 1 of the current month, taken from the captured today; the
                // end defaults to today.
                startDate.value = startDateSelected.value ?: Calendar.getInstance().apply {
                    time = today.time
                    set(Calendar.DATE, getActualMinimum(Calendar.DAY_OF_MONTH))
                }
                endDate.value = endDateSelected.value ?: today
                clearDates()
                // Only this branch shows the month calendar and passes the controllers and
                // controller flags, so calendar picks can rewrite the text inputs.
                RenderMonthContent(
                    theme = theme,
                    content = RenderMonthContentData(
                        minSelectableDate = maxSelectableDate,
                        startDateSelected = startDate,
                        endDateSelected = endDate,
                        today = today,
                        onFromDateSelected = data.onFromDateSelected,
                        onToDateSelected = data.onToDateSelected,
                        dateInputControllerStartDate = startDateController,
                        dateInputControllerEndDate = endDateController,
                        isStartDateChangedByController = isStartDateChangedByController,
                        isEndDateChangedByController = isEndDateChangedByController,
                        dateInputType = data.dateInputType,
                        monthNames = data.monthNames
                    )
                )
            }
        }
    }
}

/**
 * Builds the twelve localized month names keyed by Calendar month constants, January (0) through
 * December (11), in calendar order, for the month calendar to use.
 */
@Composable
fun getMonthNames(): List<MonthNameSource> {
    return listOf(
        MonthNameBuilder().apply {
            month = Calendar.JANUARY
            name = StringLoader.getString(ResourceIds2.monthJanuary)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.FEBRUARY
            name = StringLoader.getString(ResourceIds2.monthFebruary)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.MARCH
            name = StringLoader.getString(ResourceIds2.monthMarch)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.APRIL
            name = StringLoader.getString(ResourceIds2.monthApril)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.MAY
            name = StringLoader.getString(ResourceIds2.monthMay)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.JUNE
            name = StringLoader.getString(ResourceIds2.monthJune)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.JULY
            name = StringLoader.getString(ResourceIds2.monthJuly)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.AUGUST
            name = StringLoader.getString(ResourceIds2.monthAugust)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.SEPTEMBER
            name = StringLoader.getString(ResourceIds2.monthSeptember)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.OCTOBER
            name = StringLoader.getString(ResourceIds2.monthOctober)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.NOVEMBER
            name = StringLoader.getString(ResourceIds2.monthNovember)
        }.build(),
        MonthNameBuilder().apply {
            month = Calendar.DECEMBER
            name = StringLoader.getString(ResourceIds2.monthDecember)
        }.build()
    )
}

/**
 * The four preset tabs in the order 7, 30, 90 days, then month; DateRangeFilterTab maps a tap's
 * index straight to DateFilter.Range.entries, so this order must match the enum.
 */
@Composable
private fun getDateFilterTabs() = listOf(
    SegmentedControlItem(title = StringLoader.getString(ResourceIds2.last7DaysTab), testTag = "segmentedControl_dates_7days"),
    SegmentedControlItem(title = StringLoader.getString(ResourceIds2.last30DaysTab), testTag = "segmentedControl_dates_30days"),
    SegmentedControlItem(title = StringLoader.getString(ResourceIds2.last90DaysTab), testTag = "segmentedControl_dates_90days"),
    SegmentedControlItem(title = StringLoader.getString(ResourceIds2.monthTab), testTag = "segmentedControl_dates_month")
)
