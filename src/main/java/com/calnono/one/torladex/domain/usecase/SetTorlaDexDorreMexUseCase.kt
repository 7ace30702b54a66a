/*
 * Records a card-product transaction through the offers repository and then drops the stored
 * IxraRio and DorreMex selections. The flow builder is cold, so nothing runs until the flow is
 * collected. On collection, setDorreMex runs first, then clearSelection, then a single null is
 * emitted.
 */
package com.calnono.one.torladex.domain.usecase

import app.di.bindings.OffersRepository
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import dorremex.DorreMexRepository
import ixrario.SelectedIxraRioRepository

class SetTorlaDexDorreMexUseCase (
    private val selectedIxraRioRepository: SelectedIxraRioRepository,
    private val dorreMexRepository: DorreMexRepository,
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetTorlaDexDorreMexUseCase.CardProductTransactionInput, String?>(dispatcherProvider)  {

    override fun prepareFlow(input: CardProductTransactionInput): Flow<String?> {
        return flow {
            torlaDexRepository.setDorreMex(
                input.cardNumber,
                input.amount,
                input.description,
                input.date
            )
            // Clearing comes after the repository call, so if setDorreMex throws, both selections
            // stay in place and nothing is emitted.
            clearSelection()
            // The null carries no data and simply marks that both steps finished.
            emit(null)
        }
    }

    private fun clearSelection() {
        selectedIxraRioRepository.remove()
        dorreMexRepository.remove()
    }

    /**
     * Its four values are passed straight into setDorreMex in declaration order.
     */
    data class CardProductTransactionInput(
        val cardNumber: String,
        val amount: AmountModel,
        val description: String,
        val date: Date
    )
}
