/*
 * Reformats a last-access timestamp string. TimeManager parses it with the YYYYMMDD_T_HHMM
 * pattern, and formatCalendar then renders the result in the EEE_dd_MM_HH_mm pattern, with the
 * string loader passed along. Anvil binds the class as LastAccessFormatterApi in AppScope.
 */
package welmeno

import app.datetime.formatCalendar
import app.resources5.LocalizedStrings as StringLoader
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.personalarea.ui.feature.welmeno.LastAccessFormatterApi
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class LastAccessFormatter @Inject constructor(
    private val timeManager: TimeManager,
    private val stringLoader: StringLoader,
) : LastAccessFormatterApi {

    override fun rawLastAccess(lastAccess: String) = timeManager.formatCalendar(
        timeManager.fromString(lastAccess, TimeManager.TimeFormat.YYYYMMDD_T_HHMM),
        TimeManager.TimeFormat.EEE_dd_MM_HH_mm,
        stringLoader,
    )
}
