/*
 * Fetches the pending login challenge for a request and exposes it as a one-shot flow: prepareFlow
 * calls the repository once and emits its Result, success or LoginError, unchanged.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import app.login.model.LoginError
import app.login.model.PendingChallengeModel
import app.core.result.Result2 as Result
import auth.requests.PendingChallengeRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPendingChallengeUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PendingChallengeRequestModel, Result<PendingChallengeModel, LoginError>>(dispatcherProvider) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the fetch;
     * dispatcherProvider is only handed to the FlowUseCase base.
     */
    override fun prepareFlow(input: PendingChallengeRequestModel): Flow<Result<PendingChallengeModel, LoginError>> =
        flow { emit(loginRepository.fetchPendingChallenge(input)) }
}
