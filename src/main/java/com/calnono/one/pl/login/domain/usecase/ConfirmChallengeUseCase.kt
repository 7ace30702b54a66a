/*
 * Confirms a pending challenge by registering or updating a trusted device through
 * LoginRepository. A blank pendingChallenge throws. Otherwise the flow reads the GartaVo info,
 * picks the biometric or user-key path from softwareTokenType, and emits one Result2: either the
 * repository's result or a GenericError failure.
 */
package com.calnono.one.pl.login.domain.usecase

import app.auth.challenge.InputConfirmChallenge
import app.core.result.Result2
import app.core.result.failure
import app.login.LoginRepository
import app.login.model.LoginError
import app.logging4.Logger2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.extensions.logTag

class ConfirmChallengeUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<InputConfirmChallenge, Result2<Unit, LoginError>>(
    dispatcherProvider = dispatcherProvider
) {

    override fun prepareFlow(input: InputConfirmChallenge): Flow<Result2<Unit, LoginError>> =
        flow {
            // isBlank also catches empty and whitespace-only values. This case throws instead of
            // emitting, so the collector gets an InvalidParameterException rather than a Result2,
            // and the repository is never called.
            if (input.pendingChallenge.isBlank()) {
                Logger2.logError(
                    logTag(),
                    "pendingChallenge is blank",
                    null
                )
                throw InvalidParameterException("pendingChallenge is blank")
            }
            // Missing trust info, a missing gartaVoId, or a missing token or user key all end
            // in the same GenericError.
            val tokenDataModel = loginRepository.getGartaVoInfo()
            if (tokenDataModel == null) {
                emit(failure(LoginError.GenericError()))
            } else {
                // With a null gartaVoId the let yields null, and the elvis run below emits the
                // failure.
                tokenDataModel.gartaVoId?.let { gartaVoId ->
                    val updateTrustedDevice = input.run {
                        // This is an exact, case-sensitive comparison, so any other
                        // softwareTokenType goes to the user-key update path.
                        if (softwareTokenType == "BIOMETRICS") {
                            // For example, softwareTokenType "BIOMETRICS" with a null
                            // decryptedBiometricsToken skips registerTrustedDevice and leaves
                            // updateTrustedDevice null, so the emit below falls back to
                            // GenericError.
                            decryptedBiometricsToken?.let {
                                loginRepository.registerTrustedDevice(
                                    input,
                                    tokenDataModel.appId,
                                    gartaVoId,
                                    it
                                )
                            }
                        } else {
                            tokenDataModel.userKey?.let {
                                loginRepository.updateTrustedDevice(
                                    input,
                                    tokenDataModel.appId,
                                    gartaVoId,
                                    it
                                )
                            }
                        }
                    }
                    // A non-null repository result is passed through unchanged, whether it is a
                    // success or a failure.
                    emit(updateTrustedDevice ?: failure(LoginError.GenericError()))
                } ?: run {
                    emit(failure(LoginError.GenericError()))
                }
            }
        }
}
