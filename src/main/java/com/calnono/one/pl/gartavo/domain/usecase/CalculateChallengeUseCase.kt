/*
 * Builds a hashed registration challenge. The repository first creates a registration request from
 * the input's device model, software-token model and IVR code. The user, trusted device and token
 * entries it returns become ChallengeCalculator.Token values, which are combined into a challenge
 * and hashed. The flow emits at most one string, and the repository call and the calculation both
 * run under a single timeout.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ChallengeDataModel
import app.challenge.ChallengeCalculator
import app.logging3.Logger2 as Logger
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

class CalculateChallengeUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CalculateChallengeUseCase.Input, String>(dispatcherProvider) {

    private companion object {
        private const val TAG = "CalculateChallengeUseCase"
        /**
         * In milliseconds, so the repository call and the challenge computation together get 30
         * seconds.
         */
        private const val TIMEOUT = 30000L
    }

    override fun prepareFlow(input: Input) = flow {
        Logger.logInfo("$TAG: Calculating challenge start")

        // If the block overruns TIMEOUT, withTimeout cancels it and throws
        // TimeoutCancellationException out of the flow, so nothing is emitted.
        withTimeout(TIMEOUT) {
            val challengesModel: ChallengeDataModel = gartaVoRepository.createRegistrationRequest(
                input.registerDeviceModel,
                input.registerSoftwareTokenModel,
                input.ivrCode
            )
            Logger.logInfo("$TAG: getLocalChallengesModel success")

            // The trusted device and every token share the response's userId; only the id and
            // timestamp differ per entry.
            val deviceToCalculate = ChallengeCalculator.Token(
                challengesModel.userId,
                challengesModel.registerDeviceLocal.trustedDeviceId,
                challengesModel.registerDeviceLocal.trustedDeviceTimestamp
            )
            Logger.logInfo("$TAG: deviceToCalculate success")

            // Tokens come from the repository response rather than the input model and keep the
            // response's order.
            val tokensToCalculate = challengesModel.registerSoftwareTokenModel.tokens.map { token ->
                ChallengeCalculator.Token(
                    challengesModel.userId,
                    token.id,
                    token.timestamp
                )
            }
            Logger.logInfo("$TAG: tokensToCalculate success")

            // The raw challenge from computeChallenge is hashed before emission, so collectors
            // receive only the hashed form.
            emit(
                ChallengeCalculator.hashChallenge(
                    computeChallenge(
                        tokensToCalculate = tokensToCalculate,
                        deviceToCalculate = deviceToCalculate,
                        challengesModel = challengesModel
                    )
                )
            )
        }
    }

    private fun computeChallenge(
        tokensToCalculate: List<ChallengeCalculator.Token>,
        deviceToCalculate: ChallengeCalculator.Token,
        challengesModel: ChallengeDataModel
    ): String {
        Logger.logInfo("$TAG: calculateChallenge start")
        // The IVR code used here is the one returned in the repository response, not
        // input.ivrCode.
        val result = ChallengeCalculator.calculateChallenge(
            tokensToCalculate,
            deviceToCalculate,
            challengesModel.ivrCode
        )
        Logger.logInfo("$TAG: calculateChallenge success")

        return result
    }

    data class Input(
        val registerDeviceModel: RegisterDeviceModel,
        val registerSoftwareTokenModel: RegisterSoftwareTokenModel,
        val ivrCode: String
    )
}
