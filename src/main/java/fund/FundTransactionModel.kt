/*
 * Groups one page of fund transaction entries with optional pagination data.
 */
package fund

import com.calnono.one.domain.model.pagination.PaginationModel

data class FundTransactionModel(
    val entries: List<FundTransactionEntryModel>,
    val paginationModel: PaginationModel?
)
