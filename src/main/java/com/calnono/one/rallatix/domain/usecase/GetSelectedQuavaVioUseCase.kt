/*
 * Emits the repository's selected saving product as a flow with a single item. The call sits
 * inside the flow builder, so each collection queries the repository again.
 */
package com.calnono.one.rallatix.domain.usecase

import app.rallatix.repository.RallaTixRepository
import app.savings.model.QuavaVioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetSelectedQuavaVioUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: RallaTixRepository,
) : FlowUseCase<Unit, QuavaVioModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        emit(repository.getSelectedQuavaVio())
    }
}
