/*
 * Carries the inputs for one page of history: page size, date range, pagingLast, accounts, state,
 * text, subcategories to ignore and optional amount bounds.
 */
package app.globalhistory

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState

data class GlobalHistoryRequestParamsModel(
    val pageSize: Int,
    val fromDate: String,
    val toDate: String,
    val pagingLast: String?,
    val accountNumbers: List<String>,
    val state: GlobalHistoryRequestState,
    val text: String?,
    val ignoreSubcategories: List<Int>?,
    val debitFlag: String?,
    val amountFrom: Double?,
    val amountTo: Double?
)
