package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import contactless.api.PaymentStatusProvider
import kotlinx.coroutines.flow.Flow

class CheckNfcEnabledUseCase(
    private val nfcRepository: PaymentStatusProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<O20.u_2, Boolean>(dispatcherProvider) {

    /**
     * The input is ignored; every call returns the flow from observeAvailability.
     */
    override fun prepareFlow(input: O20.u_2): Flow<Boolean> = nfcRepository.observeAvailability()
}
