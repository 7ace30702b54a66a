/*
 * Turns repository.setSelection into a cold Flow whose single Unit signals that the selection call
 * has returned.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import help.advisor.AdvisorSelectionModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.helpcenter3.HelpCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreZensaBexSelectionUseCase(
    private val repository: HelpCenterRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AdvisorSelectionModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: AdvisorSelectionModel): Flow<Unit> = flow {
        // Runs on each collection; an exception here skips the emit and propagates out of the
        // flow.
        repository.setSelection(input)
        emit(Unit)
    }
}
