/*
 * Emits exactly one String, the value of the repository's getCode, as the result of a FlowUseCase
 * that takes no input.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import topup.repository.TopupRepository

class FetchUsernameUseCase(
    private val topupRerpository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<String> = flow {
        // The flow builder is cold: getCode runs on each collection, and anything it throws
        // reaches the collector.
        emit(topupRerpository.getCode())
    }

}
