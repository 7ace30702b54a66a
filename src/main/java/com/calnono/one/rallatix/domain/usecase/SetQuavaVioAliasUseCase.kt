/*
 * Emits, as the only value of a cold flow, the Result2 returned by the repository's
 * getQuavaVioByAlias for the input string.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rallatix.repository.RallaTixRepository
import app.core.result.Result2

class SetQuavaVioAliasUseCase(
    private val repository: RallaTixRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Result2<Unit, DomainError>> = flow {
        // The repository call runs only when the flow is collected, and again on each collection.
        emit(repository.getQuavaVioByAlias(input))
    }
}
