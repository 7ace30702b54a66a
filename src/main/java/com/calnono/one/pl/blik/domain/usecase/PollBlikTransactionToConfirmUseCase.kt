/*
 * Polls for the BLIK transaction awaiting confirmation and maps each fetch result into this use
 * case's Result2 stream. prepareFlow wraps the fetch flow in pollingFlow, which forwards successes
 * and non-Rejected failures. A Rejected failure instead throws the private
 * TransactionNotAvailableException, and retryWhenFailedWithAnyOf handles that exception. The
 * optional 5000 ms wait sits in onStart, outside the retry.
 */
package com.calnono.one.pl.blik.domain.usecase

import blik2.ConfirmationResult
import blik2.PollBlikTransactionToConfirmModel
import com.calnono.one.domain.error.exception.BSANException
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.domain.extensions.retryWhenFailedWithAnyOf
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class PollBlikTransactionToConfirmUseCase(
    private val fetchBlikTransactionUseCase: FetchBlikTransactionToConfirmUseCase,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PollBlikTransactionToConfirmModel, Result2<BlikTransactionModel, ConfirmationResult>>(dispatcherProvider) {

    companion object {
        /**
         * Exception classes handed to retryWhenFailedWithAnyOf: the private
         * TransactionNotAvailableException together with the customer-context and BSAN exceptions.
         */
        private val stopExceptions: Set<KClass<out Exception>> = setOf(
            BlikCustomerContextHandlerImpl.CustomerContextUnavailable::class,
            TransactionNotAvailableException::class,
            BSANException::class
        )
    }

    override fun prepareFlow(
        input: PollBlikTransactionToConfirmModel
    ): Flow<Result2<BlikTransactionModel, ConfirmationResult>> {
        // The fetch flow is prepared once here and collected again each time pollingFlow is
        // collected.
        val fetchFlow = fetchBlikTransactionUseCase.prepare(Unit)

        val pollingFlow = flow<Result2<BlikTransactionModel, ConfirmationResult>> {
            fetchFlow.collect { result ->
                when (result) {
                    is Result2.Success ->
                        emit(success(result.data))
                    is Result2.Failure ->
                        if (result.error is ConfirmationResult.Rejected) {
                            // Thrown so that the flow is retried after the delay
                            throw TransactionNotAvailableException()
                        } else {
                            emit(failure(result.error))
                        }
                }
            }
        }

        return pollingFlow
            .retryWhenFailedWithAnyOf(
                stopExceptions,
                2000
            )
            .onStart {
                // onStart is applied after the retry operator, so this delay runs once per
                // collection, not before each retry.
                if (input.includeInitialDelay) {
                    delay(5000)
                }
            }
    }

    private class TransactionNotAvailableException : Exception()
}
