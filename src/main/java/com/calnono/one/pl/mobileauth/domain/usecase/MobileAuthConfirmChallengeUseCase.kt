/*
 * Turns one challenge confirmation into a single-value flow: the input goes to the interactor's
 * execute, and its Result2 of Unit or LoginError is emitted unchanged.
 */
package com.calnono.one.pl.mobileauth.domain.usecase

import app.auth.challenge.InputConfirmChallenge
import app.core.result.Result2
import app.login.model.LoginError
import app.usecase.BalanceInteractor
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class MobileAuthConfirmChallengeUseCase(
    private val repository: BalanceInteractor,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<InputConfirmChallenge, Result2<Unit, LoginError>>(dispatcherProvider) {

    override fun prepareFlow(input: InputConfirmChallenge) = flow {
        // execute runs only when the flow is collected, and it runs again on each collection; an
        // exception it throws reaches the collector instead of becoming a LoginError.
        val result: Result2<Unit, LoginError> = repository.execute(input)
        emit(result)
    }
}
