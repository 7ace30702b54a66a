/*
 * One-off effects from the recurring payments screen: open confirmation for a BLIK transaction, or
 * report a global error.
 */
package app.blik.recurring4

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel

sealed interface RecurringPaymentsEffect {
    data class NavigateToBlikTransactionConfirmation(val transaction: BlikTransactionModel) :
        RecurringPaymentsEffect

    data class Error(val errorType: GlobalErrorType) : RecurringPaymentsEffect
}
