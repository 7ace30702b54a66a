/*
 * Stores a transaction filter in the SavingFilterHolder, then emits Unit to signal completion.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.savings.model.QuavaVioTransactionFilterModel
import app.rallatix.repository.SavingFilterHolder

class SetQuavaVioTransactionFilterUseCase(
    private val filterRepository: SavingFilterHolder,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<QuavaVioTransactionFilterModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: QuavaVioTransactionFilterModel): Flow<Unit> = flow {
        // Saving comes before the emit, so a collector that receives Unit knows saveFilter has
        // returned; if it throws, nothing is emitted.
        filterRepository.saveFilter(input)
        emit(Unit)
    }
}
