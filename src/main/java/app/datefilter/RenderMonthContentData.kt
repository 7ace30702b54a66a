package app.datefilter

import androidx.compose.runtime.MutableState
import app.calendar.monthcalendar.MonthNameSource
import com.calnono.flame.components.view.v2.input.textinput.DateTextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import java.util.Calendar

/**
 * Groups the state and callbacks used to render the month content of a date filter: start and end
 * selections held as Compose state, today and the earliest selectable date, a selection callback
 * and a text input controller for each end, and flags showing whether each end was last changed
 * through its controller.
 */
internal data class RenderMonthContentData(
    val startDateSelected: MutableState<Calendar?>,
    val endDateSelected: MutableState<Calendar?>,
    val today: Calendar,
    val onFromDateSelected: (date: Calendar, isFromUser: Boolean) -> Unit,
    val onToDateSelected: (date: Calendar, isFromUser: Boolean) -> Unit,
    val dateInputControllerStartDate: DateTextInputController,
    val dateInputControllerEndDate: DateTextInputController,
    val isStartDateChangedByController: MutableState<Boolean>,
    val isEndDateChangedByController: MutableState<Boolean>,
    val monthNames: List<MonthNameSource>,
    val dateInputType: TextInputType,
    val minSelectableDate: Calendar
)
