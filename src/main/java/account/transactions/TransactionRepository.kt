/*
 * Defines how fund transaction data is read: a summary, the current filter, pages of transactions,
 * categories and single transaction details. Each result is a Result2 paired with FundError. The
 * summary and paginated calls suspend, while the filter, category and detail reads are plain
 * calls. The nested implementation is bound into the AppScope graph as the TransactionRepository
 * that callers receive.
 */
package account.transactions

import com.calnono.one.domain.model.pagination.PaginationModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.fund.error.FundError
import fund.FundDetailsModel
import fund.FundModel
import fund.FundTransactionDetailModel
import fund.FundTransactionModel
import app.core.result.Result2

interface TransactionRepository {
    suspend fun getTransactionSummary(): Result2<FundDetailsModel, FundError>

    /**
     * Not suspending, so callers read the current filter synchronously, outside a coroutine.
     */
    fun getCurrentFilter(): FundModel

    // Paginated transactions
    suspend fun getPaginatedTransactions(paginationModel: PaginationModel?, applyFilters: Boolean): Result2<FundTransactionModel, FundError>

    // Categories
    fun getCategories(): List<FundModel>

    // Transaction detail
    fun getTransactionById(transactionId: String): Result2<FundTransactionDetailModel, FundError> {
        TODO("Not implemented yet")
    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class TransactionRepositoryImpl : TransactionRepository {

        override suspend fun getTransactionSummary(): Result2<FundDetailsModel, FundError> {
            TODO("Not yet implemented")
        }

        override fun getCurrentFilter(): FundModel {
            TODO("Not yet implemented")
        }

        override suspend fun getPaginatedTransactions(
            paginationModel: PaginationModel?,
            applyFilters: Boolean
        ): Result2<FundTransactionModel, FundError> {
            TODO("Not yet implemented")
        }

        override fun getCategories(): List<FundModel> {
            TODO("Not yet implemented")
        }
    }
}
