/*
 * Confirms an account authorization code as a cold flow, choosing the backend call by customer
 * context. The class delegates BlikCustomerContextProvider to the injected handler, so resolve
 * comes from that handler. It receives a map from each context model to its confirming call, and
 * the outcome is re-emitted as the use case's Result type.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik2.BlikSubmitState
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class UpdatePspAliasUseCase(
    val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<UpdatePspAliasUseCase.Input, Result<Unit, BlikSubmitState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    override fun prepareFlow(input: Input): Flow<Result<Unit, BlikSubmitState>> = flow {
        val result = resolve(
            contextRequest = mapOf(
                BlikCustomerContextModel.REGULAR to {
                    blikRepository.confirmAuthorizationCode(input.accountNumber, input.authorizationCode)
                },
                BlikCustomerContextModel.SME to {
                    blikRepository.confirmAccountAuthorization(input.accountNumber, input.authorizationCode)
                }
            )
        )

        // onSuccess and onFailure are attached separately, and each wraps its value into the
        // flow's Result type.
        result.onSuccess {
            emit(success(it))
        }

        result.onFailure {
            emit(failure(it))
        }
    }

    data class Input(
        val accountNumber: String,
        val authorizationCode: String?
    )
}
