/*
 * Closed set of outcomes for a loan transaction detail request. Unknown carries nothing. The
 * not-found cases carry the loan or the transaction involved, and the two failure cases carry a
 * status code or code and a message, so a when over them can be exhaustive.
 */
package loanresult

import loan.model.LoanModel
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel

sealed interface LoanTransactionDetailResult {
    object Unknown : LoanTransactionDetailResult

    data class DoesNotExist(
        val loan: LoanModel
    ) : LoanTransactionDetailResult

    data class DetailDoesNotExists(
        val transaction: LoanTransactionModel
    ) : LoanTransactionDetailResult

    data class ServerError(
        val statusCode: String,
        val description: String
    ) : LoanTransactionDetailResult

    data class DetailServerFailure(
        val transaction: LoanTransactionDetailModel,
        val code: String,
        val message: String
    ) : LoanTransactionDetailResult
}
