/*
 * Maps global-history filter types and request states to the string resource ids of their titles.
 * Each when is used as an expression with no else branch, so it must cover every value, and a
 * newly added value will not compile until it is mapped here.
 */
package globalhistory.mapper

import app.resources.ResourceIds
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState

fun GlobalHistoryFilterType.getFilterTitleRes(): Int{
    return when(this) {
        GlobalHistoryFilterType.ALL -> ResourceIds.filterAllTitle
        GlobalHistoryFilterType.DEBIT -> ResourceIds.filterDebitTitle
        GlobalHistoryFilterType.CREDIT -> ResourceIds.filterCreditTitle
    }
}

fun GlobalHistoryRequestState.getStateTitleRes(): Int {
    return when(this) {
        GlobalHistoryRequestState.ALL -> ResourceIds.stateAllTitle
        GlobalHistoryRequestState.POSTED -> ResourceIds.statePostedTitle
        GlobalHistoryRequestState.PROCESSING -> ResourceIds.stateProcessingTitle
        GlobalHistoryRequestState.REJECTED -> ResourceIds.stateRejectedTitle
    }
}
