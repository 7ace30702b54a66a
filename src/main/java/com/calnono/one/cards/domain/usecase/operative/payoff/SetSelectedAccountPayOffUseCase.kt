/*
 * Records the account chosen for a pay-off. The flow clears the saving-product selection, stores
 * the given Identifiable as the selected operative account, then emits Unit to signal completion.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import account.selected.SelectedOperativeAccountRepository
import model.contract.SelectedOperativeQuavaVioRepository as SelectedOperativeSavingProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetSelectedAccountPayOffUseCase(
    private val selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
    private val selectedOperativeQuavaVioRepository: SelectedOperativeSavingProductRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Identifiable): Flow<Unit> = flow {
        // Removing before adding means a failure in add still leaves the saving-product selection
        // cleared. If either call throws, Unit is not emitted.
        selectedOperativeQuavaVioRepository.remove()
        selectedOperativeAccountRepository.add(input)
        emit(Unit)
    }
}
