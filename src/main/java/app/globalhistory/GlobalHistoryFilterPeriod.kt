package app.globalhistory

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import java.util.Calendar

/**
 * Represents the value of the period filter.
 *
 * @param periodType The selected period type.
 * @param customDate The start and end dates if a custom date range is selected.
 */
data class GlobalHistoryFilterPeriod(
    val periodType: GlobalHistoryFilterPeriodType,
    val customDate: Pair<Calendar, Calendar>? = null
)
