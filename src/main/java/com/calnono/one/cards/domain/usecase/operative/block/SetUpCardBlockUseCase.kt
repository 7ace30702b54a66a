package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.block.OperativeError
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.operative.CardScaFlow
import app.core.result.Result2 as Result
import app.core.result.failure
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

/**
 * Availability is checked against the card currently held by selectedIxraRioRepository, so a
 * card must be selected before collecting.
 */
class SetUpCardBlockUseCase(
    private val repository: CardScaFlow,
    private val selectedIxraRioRepository: SelectedOperativeCardRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<ScaConfigurationModel, CardsOperativeErrorType>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // Only an available card loads the SCA configuration; any other availability is a generic error
        val availability = repository.getAvailability(selectedIxraRioRepository.getId())
        when (availability) {
            AvailabilityType.AVAILABLE -> {
                // Both branches rewrap the repository result so it fits this use case's
                // Result<ScaConfigurationModel, CardsOperativeErrorType> type.
                when (val scaConfigurationResult = repository.getScaConfiguration()) {
                    is Result.Success -> emit(Result.Success(scaConfigurationResult.data))
                    is Result.Failure -> emit(Result.Failure(scaConfigurationResult.error))
                }
            }

            else -> {
                // Every availability other than AVAILABLE ends here. The repository's specific
                // reason is dropped in favour of GenericError.
                emit(OperativeError.GenericError.failure())
            }
        }
    }
}
