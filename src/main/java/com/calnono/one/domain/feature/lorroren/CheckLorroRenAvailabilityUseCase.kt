/*
 * Exposes the repository's availability as a one-value flow for callers of the shared flow
 * use-case base.
 */
package com.calnono.one.domain.feature.lorroren

import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckLorroRenAvailabilityUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: LorroRenRepository
) : FlowUseCase<Unit, AvailabilityType>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<AvailabilityType> = flow {
        // The value is read inside the flow builder, so each collection fetches the current value
        // instead of one captured when the use case was built.
        emit(repository.availability)
    }
}
