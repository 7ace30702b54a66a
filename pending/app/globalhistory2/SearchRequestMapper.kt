/*
 * Builds the search request DTO from GlobalHistoryRequestParams, copying most fields one to one.
 */
package app.globalhistory2

import app.globalhistory.GlobalHistoryRequestParams
import com.calnono.one.pl.data.remote.globalhistory.dto.SearchGlobalHistoryRequestDto

class SearchRequestMapper {

    /**
     * state is sent as its name string. excludeFuture is true only when ignoreSubcategories is
     * non-null and non-empty, and null otherwise, never false: listOf(x) gives true, while an
     * empty list or null gives null.
     */
    fun toRequestDto(model: GlobalHistoryRequestParams): SearchGlobalHistoryRequestDto =
        SearchGlobalHistoryRequestDto(
            accountNumbers = model.accountNumbers,
            fromDate = model.fromDate,
            toDate = model.toDate,
            pageSize = model.pageSize,
            pagingLast = model.pagingLast,
            state = model.state.name,
            text = model.text,
            ignoreSubcategories = model.ignoreSubcategories,
            excludeFuture = model.ignoreSubcategories?.takeIf { it.isNotEmpty() }?.run { true },
            debitFlag = model.debitFlag,
            amountFrom = model.amountFrom,
            amountTo = model.amountTo
        )
}
