/*
 * Shows a DateRangeFilter sample in a scrolling column that keeps three pieces of state. The
 * preset range starts at LAST_90_DAYS and is held with rememberSaveable. The start and end
 * Calendars start as null and are held with plain remember. Each callback writes the picked
 * Calendar into its own state and, when asked to clear, also sets the preset range to null. The
 * component always gets null start and end dates, so the stored Calendars are never fed back into
 * it.
 */
package feature.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.datefilter.DateRangeFilter
import app.datefilter.getMonthNames
import com.calnono.one.domain.feature.filter.DateFilter
import java.util.Calendar

@Composable
fun DateRangeFilterSamples() {
    // Unlike the two date states below, the range is kept with rememberSaveable, so it can be
    // restored when the composition is rebuilt.
    val rangeState = rememberSaveable { createDateRangeState() }
    val startDateState = remember { mutableStateOf<Calendar?>(null) }
    val endDateState = remember { mutableStateOf<Calendar?>(null) }

    Column(Modifier.fillMaxHeight().verticalScroll(rememberScrollState())) {
        val monthNames = getMonthNames()
        // Only rangeState is a key. The date states are remembered once, so the captured
        // references stay valid for the life of the composition.
        val onStartSelected = remember(rangeState) { { calendar: Calendar?, clear: Boolean -> onStartDateSelected(rangeState, startDateState, calendar, clear) } }
        val onEndSelected = remember(rangeState) { { calendar: Calendar?, clear: Boolean -> onEndDateSelected(rangeState, endDateState, calendar, clear) } }
        DateRangeFilter(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            monthNames = monthNames,
            rangeState = rangeState,
            startDate = null,
            endDate = null,
            onStartSelected = onStartSelected,
            onEndSelected = onEndSelected,
        )
    }
}

// region helper functions
private fun createDateRangeState() = mutableStateOf<DateFilter.Range?>(DateFilter.Range.LAST_90_DAYS)

/**
 * For example, (cal, true) leaves the range null and the start set to cal. (null, false) clears
 * only the start date and keeps the preset.
 */
private fun onStartDateSelected(rangeState: MutableState<DateFilter.Range?>, startDateState: MutableState<Calendar?>, startCalendar: Calendar?, clearSelectedRange: Boolean) {
    if (clearSelectedRange) {
        rangeState.value = null
    }
    startDateState.value = startCalendar
}

/**
 * Works like the start handler but writes the end date state.
 */
private fun onEndDateSelected(rangeState: MutableState<DateFilter.Range?>, endDateState: MutableState<Calendar?>, endCalendar: Calendar?, clearSelectedRange: Boolean) {
    if (clearSelectedRange) {
        rangeState.value = null
    }
    endDateState.value = endCalendar
}
// endregion
