/*
 * Turns a challenge confirmation result into the next login step. On success it starts
 * authentication with the timestamp, user id and device id captured at construction, and on
 * failure it passes the error to the model.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import app.login.model.LoginError
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result

internal class ConfirmChallengeCollector(
    private val model: BaseRememberedUserViewModel,
    private val timestamp: Long,
    private val userId: String,
    private val deviceId: String
) : FlowCollector<Result<Unit, LoginError>> {

    override suspend fun emit(value: Result<Unit, LoginError>) = handleConfirmResult(value)

    private suspend fun handleConfirmResult(value: Result<Unit, LoginError>) {
        if (value is Result.Success) {
            val model = value.data
            // The success payload is Unit, so authenticateFor is fed only by the values stored at
            // construction.
            this.model.authenticateFor(
                timestamp = timestamp,
                userId = userId,
                deviceId = deviceId
            )
        }
        if (value is Result.Failure) {
            val error = value.error
            this.model.handleAuthenticateErrorFor(error)
        }
    }
}
