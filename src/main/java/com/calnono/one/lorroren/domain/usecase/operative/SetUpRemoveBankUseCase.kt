/*
 * Checks a string code before a bank removal: it asks the repository for the code's availability
 * and, only when that is AVAILABLE, validates the same code, then emits Success(Unit) or
 * DefaultError.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import app.domain.cards.CardsOperativeError
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2 as Result
import app.core.result.failure

class SetUpRemoveBankUseCase(
    private val removeOtherBankRepository: OperativeCardsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result<Unit, CardsOperativeError>>(dispatcherProvider) {
    /**
     * The explicit type argument lets this flow emit both Result.Success and the value from the
     * failure helper as one Result type.
     */
    override fun prepareFlow(input: String): Flow<Result<Unit, CardsOperativeError>> =
        flow<Result<Unit, CardsOperativeError>> {
            // For example, a code whose availability is anything but AVAILABLE gets DefaultError
            // straight away, and validateCode is never called.
            when (removeOtherBankRepository.getAvailability(input)) {
                AvailabilityType.AVAILABLE -> {
                    // Any validation error is reported as the default error
                    removeOtherBankRepository.validateCode(input).onSuccess {
                        emit(Result.Success(Unit))
                    }.onFailure {
                        emit(failure(CardsOperativeError.DefaultError))
                    }
                }

                else -> emit(failure(CardsOperativeError.DefaultError))
            }
        }
}
