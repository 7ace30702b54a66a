package com.calnono.one.cards.domain.usecase.operative.activate

import app.card2.ErrorState
import app.core.result.Result2 as Result
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for initializing a new card activation operation.
 *
 * This use case handles the initial setup of the card activation process.
 *
 * @property repository Repository for card operations
 */
class SetUpActivateCardUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, ErrorState>>(dispatcherProvider) {

    /**
     * Each collection reruns this block, so collecting twice calls the repository twice.
     */
    override fun prepareFlow(input: Unit): Flow<Result<Unit, ErrorState>> = flow {
        // getSignatureStatus is called only after getSignatureResult succeeds. On failure it is
        // skipped, and the same error is put into a new Failure.
        repository.getSignatureResult().let { result ->
            val finalResult = when (result) {
                is Result.Success -> {
                    // The success payload is not used. The status call's Result is what gets
                    // emitted.
                    result.data.let {
                        repository.getSignatureStatus()
                    }
                }

                is Result.Failure -> Result.Failure(result.error)
            }

            // Exactly one value is emitted per collection, and then the flow completes.
            emit(finalResult)
        }
    }
}
