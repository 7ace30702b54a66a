package app.datefilter

import androidx.compose.runtime.MutableState
import com.calnono.flame.components.view.v2.input.textinput.DateTextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import java.util.Calendar

/**
 * @param isEndDateChangedByController
 * Indicates if a change in the end date has originated from the input controller.
 *
 * @param isStartDateChangedByController
 * Indicates whether a change in the start date has originated from the input controller.
 *
 * @param showError
 * Controls the display of error states in the UI.
 *
 */
data class DateRangeFilterContentData(
    val minSelectableDate: Calendar,
    val maxSelectableDate: Calendar,
    val startDate: MutableState<Calendar>,
    val endDate: MutableState<Calendar>,
    val onStartDateSelected: (startDate: Calendar, reportSelected: Boolean) -> Unit,
    val onEndDateSelected: (endDate: Calendar, reportSelected: Boolean) -> Unit,
    val isError: (Boolean) -> Unit = {},
    val dateInputControllerStartDate: DateTextInputController = DateTextInputController(),
    val dateInputControllerEndDate: DateTextInputController = DateTextInputController(),
    val isStartDateChangedByController: MutableState<Boolean>? = null,
    val isEndDateChangedByController: MutableState<Boolean>? = null,
    val showError: Boolean = true,
    val fromLabel: String? = null,
    val toLabel: String? = null,
    val dateInputType: TextInputType
)
