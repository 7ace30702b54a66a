package app.datefilter

import androidx.compose.runtime.MutableState
import com.calnono.flame.components.view.v2.input.textinput.DateTextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import java.util.Calendar

/**
 * Bundles what a single date text input needs: fixed selectable bounds, min and max dates shared
 * as Compose state, callbacks for a chosen date (flagged as coming from the user or not) and for
 * error changes, its controller, flags for whether the controller or the user last changed the
 * date, and label and error display.
 */
internal data class DateFilterInputData(
    val minSelectableDate: Calendar,
    val maxSelectableDate: Calendar,
    val minDate: MutableState<Calendar?>,
    val maxDate: MutableState<Calendar?>,
    val onDateSelected: (Calendar, isFromUser: Boolean) -> Unit,
    val isError: (Boolean) -> Unit,
    val dateInputControllerDate: DateTextInputController,
    val isDateChangedByController: MutableState<Boolean>?,
    val isDateChangedByUser: MutableState<Boolean>,
    val dateError: MutableState<Boolean>,
    val label: String?,
    val errorMessage: String,
    val showError: Boolean,
    val dateInputType: TextInputType
)
