/*
 * Receives each authentication result from a flow and passes it to the remembered-user view model.
 * A success runs device-dependent follow-up calls, and a failure hands its error to the model's
 * error handling.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import app.login.model.AuthenticateModel
import app.login.model.LoginError
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result

internal class AuthenticateCollector(private val model: BaseRememberedUserViewModel) :
    FlowCollector<Result<AuthenticateModel, LoginError>> {

    override suspend fun emit(value: Result<AuthenticateModel, LoginError>) =
        handleAuthResult(value)

    private suspend fun handleAuthResult(value: Result<AuthenticateModel, LoginError>) {
        if (value is Result.Success) {
            val authModel = value.data
            // A trusted device goes to registerPushTokenFor and any other device to
            // navigateAfterAuthenticationFor. verifyBiometricFor then runs in both cases.
            if (model.isTrustedDevice()) {
                model.registerPushTokenFor()
            } else {
                model.navigateAfterAuthenticationFor()
            }
            model.verifyBiometricFor()
        }

        if (value is Result.Failure) {
            val error = value.error
            model.handleAuthenticateErrorFor(error)
        }
    }
}
