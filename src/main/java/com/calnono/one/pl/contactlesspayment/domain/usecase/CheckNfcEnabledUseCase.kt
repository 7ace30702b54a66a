/*
 * Exposes NFC availability as a Boolean flow by forwarding to
 * PaymentStatusProvider.observeAvailability(). The dispatcher provider goes only to the
 * FlowUseCase base.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import contactless.api.PaymentStatusProvider
import kotlinx.coroutines.flow.Flow

class CheckNfcEnabledUseCase(
    private val nfcRepository: PaymentStatusProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<kotlin.Unit, Boolean>(dispatcherProvider) {

    /**
     * The Unit input is ignored, and the repository's flow is returned unchanged.
     */
    override fun prepareFlow(input: kotlin.Unit): Flow<Boolean> = nfcRepository.observeAvailability()
}
