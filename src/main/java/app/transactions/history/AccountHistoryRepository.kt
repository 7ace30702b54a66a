/*
 * Declares the operations of the global transaction history: filter entries, transaction lookups,
 * receipt PDF downloads and a category summary, each returned as a Result2 typed with
 * GlobalHistoryFilterChoice, plus an isEnabled flag.
 */
package app.transactions.history

import app.core.result.Result2
import app.domain.transactions.Account2
import app.globalhistory.GlobalHistoryCategoriesResponseModel
import app.globalhistory.GlobalHistoryFilterChoice
import app.globalhistory.GlobalHistoryFilterProduct
import app.globalhistory.GlobalHistoryRequestParamsModel as GlobalHistoryRequestParams
import app.globalhistory.GlobalHistoryTransactionsResponseModel as GlobalHistoryTransactionsResponse
import java.io.File

/**
 * Repository for the global transaction history.
 */
public interface AccountHistoryRepository {
    public fun getHistoryEntries(): Result2<List<GlobalHistoryFilterProduct>, GlobalHistoryFilterChoice>
    /**
     * accounts defaults to null, so callers may pass only the request parameters.
     */
    public fun getGlobalHistoryTransactions(
        input: GlobalHistoryRequestParams,
        accounts: List<Account2>? = null
    ): Result2<GlobalHistoryTransactionsResponse, GlobalHistoryFilterChoice>
    public fun downloadReceiptPdf(receiptId: String, pdfName: String?): Result2<File, GlobalHistoryFilterChoice>

    /**
     * Exposed as a property, so each read goes through the implementation's getter rather than an
     * explicit call.
     */
    public val historySummary: Result2<GlobalHistoryCategoriesResponseModel, GlobalHistoryFilterChoice>
    public fun isEnabled(): Boolean
}
