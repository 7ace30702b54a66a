/*
 * Renders the period part of the global history filters: a header with a clear button, a dropdown
 * showing the current period label, and then, depending on the period type, two date inputs, an
 * info alert or nothing more. The composable keeps no state of its own. It reads everything from
 * period and timeManager, and it reports every change through the callbacks, so the caller must
 * pass a new period for the view to redraw. Dropdown taps are throttled through TimestampHolder's
 * timestamp, which the products filter dropdown also reads and writes, so both dropdowns share one
 * 450 ms window.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.input.textinput.TextInputController
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period.getPeriodLabelRes
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.formatDate
import app.globalhistory.GlobalHistoryFilterPeriod
import app.logging3.Logger2 as Logger
import app.resources5.ResourceIds2
import app.util.android.TimestampHolder
import java.util.Calendar

/**
 * periodType picks the helper text and the extra content, and customDate supplies the selected
 * dates and the upper bound for the custom inputs. onFirstDateSelected is reached through
 * onDatePickerClosed, which also logs, while onSecondDateSelected is handed straight to the second
 * input.
 */
@Composable
fun GlobalHistoryPeriodFiltersView(
    period: GlobalHistoryFilterPeriod,
    timeManager: TimeManager,
    onClearClicked: () -> Unit,
    onDropdownClick: () -> Unit,
    onFirstDateSelected: (Calendar) -> Unit,
    onSecondDateSelected: (Calendar) -> Unit,
) {
    Column(
        modifier = Modifier,
    ) {
        // The clear button appears for LAST_12_MONTHS alone; every other period type gets a header
        // without it.
        Header(
            headerTitle = StringLoader.getString(ResourceIds2.periodFilterTitle).toString(),
            showClearButton = period.periodType == GlobalHistoryFilterPeriodType.LAST_12_MONTHS,
            onClearClicked = onClearClicked,
        )
        // Only the two rolling periods get a range; CUSTOM_PERIOD, ALL_TIME and any other type
        // fall through to the empty string.
        val helperText = when (period.periodType) {
            GlobalHistoryFilterPeriodType.LAST_12_MONTHS -> {
                // The start is timeManager.today moved back 12 months with Calendar.add, which
                // clamps the day of month when needed, so a 29 February start date lands on 28
                // February. The end is read from timeManager.today again rather than from this
                // calendar.
                val calendar: Calendar = timeManager.today
                calendar.add(Calendar.MONTH, -12)
                formatDate(
                    timeManager,
                    calendar.time,
                    TimeManager.TimeFormat.DD_MM_YYYY,
                ) + " - " + formatDate(
                    timeManager,
                    timeManager.today.time,
                    TimeManager.TimeFormat.DD_MM_YYYY,
                )
            }

            GlobalHistoryFilterPeriodType.LAST_30_DAYS -> {
                val calendar: Calendar = timeManager.today
                // Subtracting 30 from DAY_OF_YEAR rolls across month and year boundaries, so a day
                // early in January yields a start in December of the year before.
                calendar.add(Calendar.DAY_OF_YEAR, -30)
                formatDate(
                    timeManager,
                    calendar.time,
                    TimeManager.TimeFormat.DD_MM_YYYY,
                ) + " - " + formatDate(
                    timeManager,
                    timeManager.today.time,
                    TimeManager.TimeFormat.DD_MM_YYYY,
                )
            }

            else -> ""
        }
        // The visible text is the label resource for the current type, with the helper range shown
        // beneath it, which is empty for non-rolling types.
        FlameDropdown(
            data = DropdownDataBuilder().setTextValue(
                TextFieldValue(
                    annotatedString = StringLoader.getString(getPeriodLabelRes(period.periodType)),
                )
            ).setHelperText(helperText).build(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = FlameConfigState.config.spacing.verticalPadding),
            accessibility = DropdownAccessibilityBuilder().setFontScaling(true).build(),
            interaction = FlameDropdownInteractionBuilder().setOnClickAction {
                // Ignore repeated taps within 450 ms
                if (SystemClock.elapsedRealtime() - TimestampHolder.timestamp > 450) {
                    // The comparison is strict. With the last accepted tap at 1000 ms, a tap at
                    // 1450 ms is dropped and one at 1500 ms is accepted. That tap stores 1500
                    // before the callback runs.
                    TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                    onDropdownClick()
                }
            }.build(),
        )

        if (period.periodType == GlobalHistoryFilterPeriodType.CUSTOM_PERIOD) {
            // maxDate holds today moved back 10 years, and both inputs take it as their minDate,
            // so neither allows a date more than ten years in the past.
            val maxDate = timeManager.today.apply { add(Calendar.YEAR, -10) }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = FlameConfigState.config.spacing.verticalPadding),
                horizontalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.horizontalGap),
            ) {
                // For the From input, the upper bound is the chosen end date, customDate.second,
                // so the start cannot be picked after the end. When customDate is null, both its
                // maxDate and selectedDate are null.
                FlameDateInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    config = FlameConfigState.config,
                    data = DateInputData(
                        label = StringLoader.getString(ResourceIds2.dateFromLabel).toString(),
                        first = StringLoader.getString(ResourceIds2.dateInputHint).toString(),
                        minDate = maxDate,
                        maxDate = period.customDate?.second,
                        selectedDate = period.customDate?.first,
                    ),
                    interaction = DateInputInteraction(
                        onSelectDate = { onDatePickerClosed(onFirstDateSelected, it) },
                        onFocusChanged = { onFirstToggleChanged(it) },
                    ),
                    accessibility = DateInputAccessibility(fontScaling = true, enabled = true),
                )

                // The To input is bounded by the same ten-years-back minimum and by today; the
                // chosen start date is not used as its lower bound. Its selection goes straight to
                // onSecondDateSelected, without the logging step.
                FlameDateInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    config = FlameConfigState.config,
                    data = DateInputData(
                        label = StringLoader.getString(ResourceIds2.dateToLabel).toString(),
                        first = StringLoader.getString(ResourceIds2.dateInputHint).toString(),
                        minDate = maxDate,
                        maxDate = timeManager.today,
                        selectedDate = period.customDate?.second,
                    ),
                    interaction = DateInputInteraction(
                        onSelectDate = onSecondDateSelected,
                        controller = TextInputController(),
                        onFocusChanged = { onSecondToggleChanged(it) },
                    ),
                    accessibility = DateInputAccessibility(fontScaling = true, enabled = true),
                )
            }
        }
        // ALL_TIME shows an informational alert below the dropdown instead of date inputs.
        if (period.periodType == GlobalHistoryFilterPeriodType.ALL_TIME) {
            FlameAlert(
                data = AlertDataBuilder()
                    .setText(StringLoader.getString(ResourceIds2.allTimePeriodInfo)).build(),
                modifier = Modifier.padding(top = 16.dp),
                decoration = AlertDecoration.Info,
            )
        }
    }
}

/**
 * The picked calendar is forwarded first and the message is logged afterwards, so the log line is
 * written only if the callback returns without throwing.
 */
private fun onDatePickerClosed(onDateSelected: (Calendar) -> Unit, calendar: Calendar) {
    onDateSelected(calendar)
    Logger.sendMessage("[Global history] Date picker closed")
}

private fun onFirstToggleChanged(value: Boolean) {
}

private fun onSecondToggleChanged(value: Boolean) {
}
