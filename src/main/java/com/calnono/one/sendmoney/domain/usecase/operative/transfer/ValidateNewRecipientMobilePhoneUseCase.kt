/*
 * Wraps a single PullOfferRepository call in a cold flow for the FlowUseCase base. The
 * MobilePhoneValidationParams input is passed to finalizeOfferRequest, and the Result2 it returns
 * is emitted.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.model.TransferInfoMarker
import app.markers2.MarkerBeta as MobilePhoneValidationParams
import app.transfer.repository.GartaZaRepository as PullOfferRepository
import app.core.result.Result2

class ValidateNewRecipientMobilePhoneUseCase(
    private val repository: PullOfferRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<MobilePhoneValidationParams, Result2<TransferInfoMarker, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(input: MobilePhoneValidationParams): Flow<Result2<TransferInfoMarker, ProcessError>> {
        return flow {
            // The repository is called only when the flow is collected, once per collection, and
            // exactly one value is emitted. Nothing here catches exceptions, so any that are
            // thrown reach the collector.
            emit(repository.finalizeOfferRequest(input))
        }
    }
}
