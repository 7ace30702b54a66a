/*
 * Cancels a BLIK transaction through the API service, choosing the call by customer context.
 * Context handling is delegated to the injected BlikCustomerContextProvider, and resolve gets a
 * map from each context to a handler. The regular and SME handlers call the service directly. The
 * before-login handler first fetches label options and passes the value as the alias. The outcome
 * is emitted on the flow as a single success or failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import app.core.result.failure
import app.core.result.flatMap
import app.core.result.success
import blik2.ConfirmationResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CancelBlikTransactionUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider,
) : FlowUseCase<CancelBlikTransactionUseCase.Input, Result2<Unit, ConfirmationResult>>(
    dispatcherProvider
), BlikCustomerContextProvider by blikCustomerContextHandler {

    /**
     * The handlers are lambdas, so no service call runs while the map is built, and resolve
     * decides which one is invoked.
     */
    override fun prepareFlow(input: Input): Flow<Result2<Unit, ConfirmationResult>> = flow {
        resolve(
            mapOf(
                BlikCustomerContextModel.REGULAR to { cancelRegularTransaction(input) },
                BlikCustomerContextModel.BEFORE_LOGIN to { cancelBeforeLoginTransaction(input) },
                BlikCustomerContextModel.SME to { cancelSmeTransaction(input) }
            )
        ).onFailure {
            // The error is rewrapped with failure so the emitted value has the flow's
            // Result2<Unit, ConfirmationResult> type.
            emit(failure(it))
        }.onSuccess {
            emit(success(it))
        }
    }

    private fun cancelRegularTransaction(input: Input) =
        blikRepository
            .cancelTransactionWithType(input.transaction, input.cancellationType)

    // Any failure of the lookup is reported as a generic confirmation error.
    private fun cancelBeforeLoginTransaction(input: Input): Result2<Unit, ConfirmationResult> {
        // flatMap runs cancelTransaction only when the label lookup succeeds, passing its value as
        // the alias, and a cancellation error is returned unchanged.
        return blikRepository.fetchLabelOptions()
            .mapError { ConfirmationResult.Accepted }
            .flatMap { alias ->
                blikRepository.cancelTransaction(input.transaction, input.cancellationType, alias)
            }
    }

    private fun cancelSmeTransaction(input: Input) =
        blikRepository
            .cancelTransactionSimple(input.transaction, input.cancellationType)

    /**
     * Carries the transaction to cancel and the cancellation type, both of which every handler
     * forwards to the service.
     */
    data class Input(
        val transaction: BlikTransactionModel,
        val cancellationType: BlikCancellationTypeModel,
    )
}
