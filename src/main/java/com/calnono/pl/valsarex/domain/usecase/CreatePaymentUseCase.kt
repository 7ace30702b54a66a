/*
 * Sends a CreatePaymentData through one of two repository calls chosen by login state and emits
 * the resulting Result2 of Unit or Outcome once; the state is checked when the flow is collected,
 * not when it is built.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.Outcome
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.ValsarexPaymentRepository
import app.core.result.Result2
import app.services.SessionManager2

class CreatePaymentUseCase(
    dispatcherProvider: DispatcherProvider,
    private val paymentRepository: ValsarexPaymentRepository,
    private val sessionDataRepository: SessionManager2,
) :
    FlowUseCase<CreatePaymentData, Result2<Unit, Outcome>>(dispatcherProvider) {
    override fun prepareFlow(input: CreatePaymentData): Flow<Result2<Unit, Outcome>> {
        return flow {
            // A LOGGED session uses createPayment; every other LoginState value falls to
            // sendPayment, so the input is sent either way.
            return@flow if (sessionDataRepository.state != LoginState.LOGGED) {
                emit(paymentRepository.sendPayment(input))
            } else {
                emit(paymentRepository.createPayment(input))
            }
        }
    }
}
