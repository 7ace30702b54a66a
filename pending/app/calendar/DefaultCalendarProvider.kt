/*
 * Supplies fixed ProductFlags values, bound in app scope in place of
 * ProductFlags.ProductFlagsBinding.
 */
package app.calendar

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.ProductFlags
import injection.config.AppScope
import java.util.Calendar
import javax.inject.Inject

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [ProductFlags.ProductFlagsBinding::class])
class DefaultCalendarProvider @Inject constructor() : ProductFlags {

    /**
     * Each read builds a new Calendar with the current time and zone and the date set to 1 April
     * 1998, so one caller's changes never reach another.
     */
    override val referenceDate: Calendar
        get() = Calendar.getInstance().apply {
            set(Calendar.YEAR, 1998)
            set(Calendar.MONTH, Calendar.APRIL)
            set(Calendar.DAY_OF_MONTH, 1)
        }

    override val isSavingsEnabled: Boolean
        get() = false
}
