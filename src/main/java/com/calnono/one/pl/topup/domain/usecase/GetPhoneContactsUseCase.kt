/*
 * Yields a single list of TopupPhoneContactModel, taken from the repository's getLimits call, from
 * a FlowUseCase that needs no input.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import topup.TopupPhoneContactModel
import topup.repository.TopupRepository

class GetPhoneContactsUseCase(
    private val topupRepository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, List<TopupPhoneContactModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<TopupPhoneContactModel>> = flow {
        // getLimits runs only when the flow is collected, and again on each collection. An
        // exception it throws propagates to the collector, since nothing here catches it.
        emit(topupRepository.getLimits())
    }

}
