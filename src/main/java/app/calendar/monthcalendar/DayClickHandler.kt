/*
 * Handles a click on a month cell: when the click passes the shared throttle, it stores the cell's
 * date as the selection and reports it through interaction.onDateSelected.
 */
package app.calendar.monthcalendar

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.calnono.flame.components.utils.ClickThrottleState
import java.util.Calendar

class DayClickHandler(
    private val defaultInterval: Long,
    private val calendar: Calendar,
    private val selectedState: MutableState<Calendar?>,
    private val interaction: MonthCalendarInteraction
) : () -> Unit {
    /**
     * Uses the same throttle rule as the header arrows, and updates lastTime even when the click
     * is ignored.
     */
    override fun invoke() {
        // Ignores clicks that arrive within the throttle interval of the previous one
        val now = SystemClock.elapsedRealtime()
        if (now - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: defaultInterval)) {
            selectedState.value = calendar
            selectedState.value?.let(interaction.onDateSelected)
        }
        ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
    }
}
