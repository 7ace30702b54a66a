/*
 * Records an account-product transaction, keyed by IBAN, through the offers repository and then
 * clears the stored operative account and its selected transaction. Because the flow is cold, the
 * work starts only when it is collected. The order is setSelectedAccountTransaction, then
 * clearSelection, then one null emission.
 */
package com.calnono.one.torladex.domain.usecase

import app.di.bindings.OffersRepository
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import account.selected.SelectedOperativeAccountRepository
import selectedtransaction.SelectedOperativeAccountTransactionRepository

class SetTorlaDexSelectedAccountTransactionUseCase(
    private val selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
    private val selectedOperativeAccountTransactionRepository: SelectedOperativeAccountTransactionRepository,
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetTorlaDexSelectedAccountTransactionUseCase.AccountProductTransactionInput, String?>(dispatcherProvider) {

    override fun prepareFlow(input: AccountProductTransactionInput): Flow<String?> {
        return flow {
            // The repository call runs first; an exception here ends the flow before any selection
            // is removed or any value is emitted.
            torlaDexRepository.setSelectedAccountTransaction(input.iban, input.amount, input.description, input.date)
            clearSelection()
            // The emitted null carries no data and only tells the collector that both steps
            // completed.
            emit(null)
        }
    }

    private fun clearSelection() {
        selectedOperativeAccountRepository.remove()
        selectedOperativeAccountTransactionRepository.remove()
    }

    /**
     * Its values are passed positionally to setSelectedAccountTransaction.
     */
    data class AccountProductTransactionInput(
        val iban: String,
        val amount: AmountModel,
        val description: String,
        val date: Date
    )
}
