/*
 * Lists the outcomes a filter operation can report. Only AmountError carries no data, and
 * GlobalError alone holds its value in a var that can be reassigned.
 */
package com.calnono.one.cards.ui.feature.filter

import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.GlobalErrorType

sealed interface FilterResult {
    data class FilterSaved(val filter: BraveTecModel) : FilterResult
    data object AmountError : FilterResult
    data class FilterError(val conflict: FilterState.Conflict) : FilterResult
    data class GlobalError(var error: GlobalErrorType) : FilterResult
    data class DuplicateTransactionFilterObtained(val offer: Offer?) : FilterResult
}
