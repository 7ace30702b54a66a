/*
 * Routes each login result for a remembered user: success needs a software-token challenge from
 * the second-factor data and then branches on that data's final state, while failure goes to the
 * view model's error handler. Username and PIN from the constructor are forwarded to the next
 * step.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import app.core.result.Result2
import app.login.model.LoginError
import app.login.model.LoginModel
import app.logging4.Logger2
import com.calnono.one.pl.login.domain.model.FinalStateEnum
import kotlinx.coroutines.flow.FlowCollector
import util.extensions.logTag

internal class LoginCollector(
    private val viewModel: BaseRememberedUserViewModel,
    private val username: String,
    private val pin: String,
) : FlowCollector<Result2<LoginModel, LoginError>> {

    override suspend fun emit(value: Result2<LoginModel, LoginError>) {
        handleLoginResult(value)
    }

    private suspend fun handleLoginResult(result: Result2<LoginModel, LoginError>) {
        result.onSuccess { loginModel ->
            val challenge = viewModel.findSoftwareTokenAuthorizationFor(loginModel.secondFactorData)
            if (challenge == null) {
                viewModel.actionChannel.send(BaseRememberedUserViewModel.Action.LoginConfigError)
                // Inside the onSuccess lambda this returns from handleLoginResult, so no login
                // step runs without a challenge.
                return
            } else {
                // A blank challenge is only logged; its value is still used below.
                if (challenge.value.isBlank()) {
                    Logger2.logWithCallStack(viewModel.logTag, "challenge is blank")
                }
            }
            when (loginModel.secondFactorData.finalStateEnum) {
                null -> viewModel.actionChannel.send(BaseRememberedUserViewModel.Action.LoginConfigError)
                FinalStateEnum.NOT_FINAL, FinalStateEnum.BLOCKED -> {
                    viewModel.initAuthenticationFor(loginModel.userId, challenge.value, username, pin)
                }
                // A final state skips authentication and reports wrong credentials with user id,
                // challenge and username, without the PIN.
                FinalStateEnum.FINAL -> {
                    viewModel.actionChannel.send(
                        BaseRememberedUserViewModel.Action.LoginWrongCredentialFourTimes(loginModel.userId, challenge.value, username)
                    )
                }
            }
        }
        result.onFailure {
            viewModel.handleLoginErrorFor(it)
        }
    }
}
