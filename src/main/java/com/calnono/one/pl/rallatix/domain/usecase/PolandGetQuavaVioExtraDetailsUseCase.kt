/*
 * Wraps one repository call in a cold flow: for a given QuavaVioModel it emits the single result
 * of buildQuavaVioUseCase and completes, with the dispatcher provider handed to the base class.
 */
package com.calnono.one.pl.rallatix.domain.usecase

import injection.config.AppScope
import app.rallatix.repository.RallaTixRepository
import app.savings.model.QuavaVioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.rallatix.domain.usecase.QuavaVioFlowUseCase
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.flow

@AppScope
@ContributesBinding(AppScope::class)
class PolandGetQuavaVioExtraDetailsUseCase(
    private val rallaTixRepository: RallaTixRepository,
    dispatcherProvider: DispatcherProvider
) : QuavaVioFlowUseCase(dispatcherProvider) {

    override fun buildFlow(quavaVio: QuavaVioModel) =
        flow {
            // Any exception from the repository call is thrown out of the flow.
            emit(rallaTixRepository.buildQuavaVioUseCase(quavaVio))
        }
}
