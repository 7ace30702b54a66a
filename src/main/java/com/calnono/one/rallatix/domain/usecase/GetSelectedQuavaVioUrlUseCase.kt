/*
 * Emits one string: the repository's name for the selected saving product's id. The selected
 * product is read first, and only then is the name looked up, both during collection.
 */
package com.calnono.one.rallatix.domain.usecase

import app.rallatix.repository.RallaTixRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetSelectedQuavaVioUrlUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: RallaTixRepository,
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        with(repository) {
            emit(
                getQuavaVioName(getSelectedQuavaVio().id)
            )
        }
    }
}
