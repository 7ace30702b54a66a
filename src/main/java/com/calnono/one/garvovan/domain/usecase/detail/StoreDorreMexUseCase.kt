/*
 * Turns card payment details into a stored selection. prepareFlow asks the gateway for a payment
 * reference. On success it records the returned pan in the selected-card and selected-IxraRio
 * repositories, saves the reference in the DorreMex repository, then emits the reference. A null
 * input, or a null result from buildPaymentReference, instead clears all three repositories and
 * emits null.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cardselection.SelectedCardRepository
import dorremex.DorreMexRepository as SelectedCardTransactionRepository
import ixrario.SelectedIxraRioRepository as SelectedOperativeCardRepository
import java.util.Date

class StoreDorreMexUseCase(
    private val selectedCardRepository: SelectedCardRepository,
    private val selectedIxraRioRepository: SelectedOperativeCardRepository,
    private val dorreMexRepository: SelectedCardTransactionRepository,
    private val garvoVanRepository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StoreDorreMexUseCase.Input?, String?>(dispatcherProvider) {

    data class Input(
        val cardNumber: String,
        val amount: AmountModel,
        val description: String,
        val date: Date
    )

    override fun prepareFlow(input: Input?): Flow<String?> = flow {
        var cardPan: String? = null
        /**
         * The inner lambda ends in an assignment, so it yields Unit and the inner elvis fires only
         * when buildPaymentReference returns null. The outer elvis likewise fires only for a null
         * input, so clearSelection runs at most once per collection.
         */
        input?.let {
            garvoVanRepository.buildPaymentReference(
                it.cardNumber,
                it.amount,
                it.description,
                it.date
            )?.let { (pan, reference) ->
                selectedCardRepository.add(CustomIdentifiable(pan))
                // Writes happen in order: card, then IxraRio, then DorreMex. If a later call
                // throws, the earlier writes stay in place.
                selectedIxraRioRepository.saveSelectedIxraRio(CustomIdentifiable(pan))
                dorreMexRepository.save(CustomIdentifiable(reference))
                cardPan = reference
            } ?: clearSelection()
        } ?: clearSelection()
        /**
         * cardPan holds the reference, not the pan: a built result of (pan, reference) emits
         * reference, and the cleared path emits null.
         */
        emit(cardPan)
    }

    /**
     * Empties all three repositories so that an absent input or a failed build leaves no earlier
     * card, IxraRio or DorreMex selection behind.
     */
    private fun clearSelection() {
        selectedCardRepository.remove()
        selectedIxraRioRepository.remove()
        dorreMexRepository.remove()
    }
}
