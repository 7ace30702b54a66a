/*
 * Formats dates through an injected TimeManager in the D_MMM_YYYY format; Anvil binds the nested
 * class as the AppScope implementation.
 */
package app.feature.common

import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding

import java.util.Date
import javax.inject.Inject

interface DateFormatter {

    val timeManager: TimeManager
    fun formatDate(date: Date): String =
        timeManager.fromDateToString(date, TimeManager.TimeFormat.D_MMM_YYYY)

    @ContributesBinding(AppScope::class)
    @AppScope
    class TimeManagerDateFormatter @Inject constructor(override val timeManager: TimeManager) :
        DateFormatter
}
