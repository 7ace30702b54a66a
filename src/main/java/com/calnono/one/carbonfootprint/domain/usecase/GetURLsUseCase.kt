/*
 * Flow use case that emits a single string pair taken from the repository's userNames, then
 * completes; the Unit input is ignored.
 */
package com.calnono.one.carbonfootprint.domain.usecase

import app.cards3.ProductAvailabilityState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for getting the URLs for the Carbon Fotprint screen
 */

class GetURLsUseCase(
    private val repository: ProductAvailabilityState,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Pair<String, String>>(dispatcherProvider) {

    /**
     * The property is read inside the flow builder, so it is fetched at collection time, and each
     * collection sees the current value.
     */
    override fun prepareFlow(input: Unit): Flow<Pair<String, String>> =
        flow {
            repository.userNames.also {
                emit(it)
            }
        }
}
