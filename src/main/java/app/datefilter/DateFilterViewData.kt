/*
 * Carries what a date filter view receives from its caller: month names, the selected range as
 * Compose state, the current from and to dates with their selection callbacks, and defaults of no
 * heading title, an enabled input type and allowing more than one year.
 */
package app.datefilter

import androidx.compose.runtime.MutableState
import app.calendar.monthcalendar.MonthNameSource
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.domain.feature.filter.DateFilter
import java.util.Calendar

data class DateFilterViewData(
    val monthNames: List<MonthNameSource>,
    val selectedRange: MutableState<DateFilter.Range?>,
    val fromDateSelected: Calendar?,
    val toDateSelected: Calendar?,
    val onFromDateSelected: (date: Calendar, isFromUser: Boolean) -> Unit,
    val onToDateSelected: (date: Calendar, isFromUser: Boolean) -> Unit,
    val headingTitle: Boolean = false,
    val dateInputType: TextInputType = TextInputType.Enabled,
    val allowShowMoreThanOneYear: Boolean = true
)
