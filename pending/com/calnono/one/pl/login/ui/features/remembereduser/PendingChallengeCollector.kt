/*
 * Handles the pending-challenge result in the remembered-user login chain. On success it looks for
 * a software token key whose type matches the model's current token type. If one is found, it asks
 * the model to confirm the challenge with that key, the pending authorization data and the values
 * captured at construction. If no key matches, it logs a warning and sends an error action through
 * the model's action channel.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import app.login.model.LoginError
import app.login.model.PendingChallengeModel
import util.extensions.logTag
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger2 as Logger
import app.core.result.Result2 as Result

internal class PendingChallengeCollector(
    private val model: BaseRememberedUserViewModel,
    private val timestamp: Long,
    private val userId: String,
    private val deviceId: String,
    private val firstCode: String,
    private val secondCode: String
) : FlowCollector<Result<PendingChallengeModel, LoginError>> {

    override suspend fun emit(value: Result<PendingChallengeModel, LoginError>) =
        handleChallengeResult(value)

    private suspend fun handleChallengeResult(value: Result<PendingChallengeModel, LoginError>) {
        if (value is Result.Success) {
            val pending = value.data
            val authOptions = pending.softwareTokenKeys
            // any and first use the same predicate, so first finds a match as long as
            // getSoftwareTokenType returns the same value on both calls.
            if (authOptions.any { it.type == model.getSoftwareTokenType() }) {
                val authorizationId = pending.authorizationId
                val challenge = pending.challenge
                val authOption = authOptions.first { it.type == model.getSoftwareTokenType() }
                model.confirmChallengeFor(
                    timestamp = timestamp,
                    userId = userId,
                    deviceId = deviceId,
                    authorizationId = authorizationId,
                    challenge = challenge,
                    authOption = authOption,
                    firstCode = firstCode,
                    secondCode = secondCode
                )
            } else {
                Logger.warn(
                    model.logTag(),
                    "Attempting to log to the application using unavailable softwareToken: ${model.getSoftwareTokenType()}"
                )
                model.getActionChannel().send(BaseRememberedUserViewModel.Action.Error())
            }
        }

        if (value is Result.Failure) {
            // Only AccountActivationNotFinished leads to an action, sending LoginConfigError.
            // Every other failure produces no action here.
            when (val error = value.error) {
                is LoginError.AccountActivationNotFinished -> model.getActionChannel()
                    .send(BaseRememberedUserViewModel.Action.LoginConfigError)
            }
        }
    }
}
