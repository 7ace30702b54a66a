/*
 * Checks whether switches are available and, only when the repository reports AVAILABLE, asks it
 * to create the selection step. It emits either that Result2 or a ServerError failure as the
 * single flow value.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.core.result.failure
import app.sca.errors.ErrorState
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import switches2.SwitchesRepository
import transfer.model2.SwitchesSetUpModel

class SetUpSwitchesUseCase(
    private val internalTransferRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Boolean, Result2<SwitchesSetUpModel, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: Boolean): Flow<Result2<SwitchesSetUpModel, ErrorState>> = flow {
        // Availability is read first inside the flow, so createSelectionStep never runs for any
        // other AvailabilityType; the Boolean input is forwarded to it unchanged.
        val result = when (internalTransferRepository.getAvailability()) {
            AvailabilityType.AVAILABLE -> {
                internalTransferRepository.createSelectionStep(input)
            }
            // Any other availability state is reported as an error
            else -> failure(ErrorState.ServerError)
        }
        emit(result)
    }
}
