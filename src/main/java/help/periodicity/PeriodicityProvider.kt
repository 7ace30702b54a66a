/*
 * Contract for periodicity help data: it formats a date as text, supplies an amount and maps a
 * Calendar period to a number. That number may be null when no period number applies. The default
 * implementation is an AppScope singleton bound to this interface through Anvil.
 */
package help.periodicity

import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.util.Calendar
import java.util.Date

interface PeriodicityProvider {
    fun formatDate(date: Date): String
    fun amount(): AmountModel
    fun periodNumber(period: Calendar): Int?

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultPeriodicityProvider : PeriodicityProvider {
        override fun formatDate(date: Date): String {
            TODO("Not yet implemented")
        }

        override fun amount(): AmountModel {
            TODO("Not yet implemented")
        }

        override fun periodNumber(period: Calendar): Int? {
            TODO("Not yet implemented")
        }
    }
}
