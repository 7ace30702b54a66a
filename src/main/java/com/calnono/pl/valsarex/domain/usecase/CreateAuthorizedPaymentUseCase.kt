/*
 * Runs one of two payment repository calls for an AuthorizedPaymentData, chosen by the session
 * login state, and emits that call's Result2 of AuthorizedPaymentResponse or Outcome once per
 * collection. The state is read inside the flow, so the state at collection time decides, not the
 * state when prepareFlow is called.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.Outcome
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentData
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.ValsarexPaymentRepository
import app.core.result.Result2
import app.services.SessionManager2

class CreateAuthorizedPaymentUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexPaymentRepository: ValsarexPaymentRepository,
    private val sessionDataRepository: SessionManager2
) : FlowUseCase<AuthorizedPaymentData, Result2<AuthorizedPaymentResponse, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: AuthorizedPaymentData): Flow<Result2<AuthorizedPaymentResponse, Outcome>> {
        return flow {
            // Only LOGGED takes authorizePayment; every other LoginState value goes to
            // confirmAuthorizedPayment.
            return@flow if (sessionDataRepository.state != LoginState.LOGGED) {
                emit(valsarexPaymentRepository.confirmAuthorizedPayment(input))
            } else {
                emit(valsarexPaymentRepository.authorizePayment(input))
            }
        }
    }
}
