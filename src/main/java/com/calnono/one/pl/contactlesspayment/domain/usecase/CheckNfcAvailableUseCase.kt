/*
 * Reports whether contactless payment is available by emitting the Boolean from
 * PaymentStatusProvider.isAvailable.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import contactless.api.PaymentStatusProvider

class CheckNfcAvailableUseCase(
    private val nfcRepository: PaymentStatusProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // The provider is queried when the flow is collected, so each collection checks again.
        emit(nfcRepository.isAvailable())
    }
}
