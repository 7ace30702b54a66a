/*
 * Fetches the repository's challenge status and turns it into a pending-transactions result. A
 * successful status that carries transactions is emitted as success. A successful status with no
 * transactions throws TransactionNotAvailableException. A repository failure is emitted as a
 * failure, not thrown. The flow is wrapped with retryWhenFailedWithAnyOf, using the companion's
 * exception classes and a 2000 retry delay, and the Boolean input decides whether collection waits
 * 5000 ms before the first request.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.error.exception.BSANException
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.domain.blik.BlikBtsError
import com.calnono.one.pl.blik.domain.model.codev2.TransactionNotAvailableException
import app.domain.blik.TransactionsPendingModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.domain.extensions.retryWhenFailedWithAnyOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class PollBtsTransactionPendingUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Boolean, Result2<TransactionsPendingModel, BlikBtsError>>(dispatcherProvider) {

    /**
     * The set lists exception classes, not instances, as retryWhenFailedWithAnyOf takes them.
     */
    companion object {
        // Exceptions that end the polling instead of retrying it
        private val nonRetryableExceptions = setOf(
            BlikCustomerContextHandlerImpl.CustomerContextUnavailable::class,
            TransactionNotAvailableException::class,
            BSANException::class
        )
    }

    override fun prepareFlow(input: Boolean): Flow<Result2<TransactionsPendingModel, BlikBtsError>> {
        val result = flowOf { evtaRelRepository.getChallengeStatus() }

        return result
            .transform { challengeStatusResult ->
                when (challengeStatusResult) {
                    is Result2.Success -> {
                        val challengeStatus = challengeStatusResult.data
                        // isNullOrEmpty catches both a null list and an empty one. The exception
                        // is thrown, not emitted, so it reaches retryWhenFailedWithAnyOf, whose
                        // set includes this class.
                        if (challengeStatus.transactions.isNullOrEmpty())
                            throw TransactionNotAvailableException()
                        else emit(success(challengeStatus))
                    }
                    is Result2.Failure -> emit(failure(challengeStatusResult.error))
                }
            }
            .retryWhenFailedWithAnyOf(
                exceptions = nonRetryableExceptions,
                retryDelay = 2000
            )
            .onStart {
                // When requested, start polling only after 5 seconds
                if (input) delay(5000)
            }
    }
}
