/*
 * Turns each authentication-init result for a remembered user into a view-model call: success
 * requests the pending challenge using the constructor's user, device and app details, while
 * failure is logged and reported as an Error action. Only constructor values are kept, so several
 * emissions reuse them.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import app.core.result.Result2
import app.login.model.LoginError
import app.login.model.SecondFactorDataModel
import app.logging4.Logger2
import kotlinx.coroutines.flow.FlowCollector
import util.extensions.logTag

internal class InitAuthenticationCollector(
    private val viewModel: BaseRememberedUserViewModel,
    private val userId: Long,
    private val userName: String,
    private val deviceId: String,
    private val appVersion: String,
) : FlowCollector<Result2<SecondFactorDataModel, LoginError>> {

    override suspend fun emit(value: Result2<SecondFactorDataModel, LoginError>) {
        handleAuthResult(value)
    }

    private suspend fun handleAuthResult(result: Result2<SecondFactorDataModel, LoginError>) {
        // A missing default challenge passes a null sequence number rather than skipping the
        // request.
        result.onSuccess { data ->
            viewModel.getPendingChallengeFor(
                userId = userId,
                userName = userName,
                deviceId = deviceId,
                appVersion = appVersion,
                challengeSeqNo = data.defaultChallenge?.seqNo,
            )
        }
        result.onFailure {
            Logger2.logError(viewModel.logTag, "AuthenticateInitUseCase failure", Throwable(it.toString()))
            viewModel.actionChannel.send(BaseRememberedUserViewModel.Action.Error())
        }
    }
}
