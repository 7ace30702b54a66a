/*
 * Checks whether transfers are available and, only then, fetches the selection-step setup from the
 * repository. The result, success or failure, is emitted once through the flow.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.core.result.failure
import app.flow.ProcessError
import app.transfer.model.TransferSetUpModel
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetUpTransferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetUpTransferUseCase.Input, Result2<TransferSetUpModel, ProcessError>>(
    dispatcherProvider
) {

    data class Input(val selectionStepCondition: Boolean)

    override fun prepareFlow(input: Input): Flow<Result2<TransferSetUpModel, ProcessError>> = flow {
        /**
         * Any availability other than AVAILABLE returns NotEnoughProducts without calling
         * getSelectionStepResult.
         */
        val result = when (transferRepository.getAvailability()) {
            AvailabilityType.AVAILABLE -> {
                // The flag is passed through unchanged, and its effect is decided by the
                // repository.
                transferRepository.getSelectionStepResult(input.selectionStepCondition)
            }
            else -> failure(ProcessError.NotEnoughProducts)
        }
        emit(result)
    }

}
