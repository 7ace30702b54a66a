/*
 * Gateway for recurring BLIK payments. reset and isAvailable return no Result2; the other five
 * calls do. The parameterless fetchRecurringTypes and fetchRecurringTransactions report
 * RecurringPaymentError, while the three request-taking calls report RecurringPaymentResult.
 * fetchRecurringDetails takes an UnregisterRecurringPaymentAliasRequestModel and yields Unit, so
 * it returns no data to the caller.
 */
package app.blik

import app.blik.recurring.BlikRecurringPaymentsModel
import app.blik.recurring.ChangeRecurringPaymentAliasNameRequestModel
import app.blik.recurring.GetRecurringPaymentHistoryRequestModel
import app.blik.recurring.RecurringPaymentError
import app.blik.recurring.RecurringPaymentHistoryTransactionModel
import app.blik.recurring.RecurringPaymentResult
import app.blik.recurring.UnregisterRecurringPaymentAliasRequestModel
import app.core.result.Result2
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel

interface BlikRecurringTransactionsGateway {
    fun reset()
    fun isAvailable(): Boolean
    fun fetchRecurringTypes(): Result2<BlikRecurringPaymentsModel, RecurringPaymentError>
    fun fetchRecurringList(model: GetRecurringPaymentHistoryRequestModel): Result2<List<RecurringPaymentHistoryTransactionModel>, RecurringPaymentResult>
    fun fetchRecurringDetails(model: UnregisterRecurringPaymentAliasRequestModel): Result2<Unit, RecurringPaymentResult>
    fun updateRecurring(model: ChangeRecurringPaymentAliasNameRequestModel): Result2<Unit, RecurringPaymentResult>
    fun fetchRecurringTransactions(): Result2<List<BlikRecurringTransactionModel>, RecurringPaymentError>
}
