/*
 * Confirms a device registration through GartaVoApi and, on success, fetches the app registration
 * so the trusted device id can be saved. It then emits one Result2 carrying either the confirmed
 * TokenModel or the first error met. The steps run in a fixed order: pin token check,
 * confirmDeviceRegistration, getAppRegistration, saveGartaVoInfo, then emit. Each failure emits
 * its error, and no later step runs. Saving has to come after the app registration lookup because
 * it needs the trusted device id from that response.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import apierror.AppRegistrationResponseModel
import app.apierror.ResultCode
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.registration.RegisterDeviceConfirmationRequestModel
import app.registration.SecondFactorResponseModel
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class RegisterDeviceConfirmationUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<RegisterDeviceConfirmationUseCase.RegisterDeviceConfirmationInput, Result2<TokenModel, ResultCode>>(
    dispatcherProvider
) {

    class RegisterDeviceConfirmationInput(
        val gartaVoInfoModel: GartaVoInfoModel,
        val registerSoftwareTokenModel: RegisterSoftwareTokenModel,
        val secondFactorResponseModel: SecondFactorResponseModel
    ) {
        // Equality only considers the class, not the carried models
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RegisterDeviceConfirmationInput

            return true
        }

        /**
         * The constant hash stays consistent with equals, which treats any two instances as equal.
         * Hash-based collections therefore see all inputs as one key.
         */
        override fun hashCode(): Int {
            return 0
        }

        /**
         * toString still prints all three models, so logs can tell apart inputs that equals treats
         * as the same.
         */
        override fun toString(): String {
            return "Input(gartaVoInfoModel=$gartaVoInfoModel, registerSoftwareTokenModel=$registerSoftwareTokenModel" +
                ", secondFactorResponseModel=$secondFactorResponseModel)"
        }
    }

    override fun prepareFlow(input: RegisterDeviceConfirmationInput): Flow<Result2<TokenModel, ResultCode>> =
        flow {
            val pinToken = input.registerSoftwareTokenModel.pinToken

            // Without a pin token there is no id or timestamp for the confirmation request. The
            // flow emits UnrecoverableState with both arguments null and returns before any
            // repository call.
            if (pinToken == null) {
                emit(failure(ResultCode.UnrecoverableState(null, null)))
                return@flow
            }

            val confirmDeviceRegistrationResult =
                gartaVoRepository.confirmDeviceRegistration(
                    RegisterDeviceConfirmationRequestModel(
                        id = pinToken.id,
                        timestamp = pinToken.timestamp,
                        secondFactorResponseModel = input.secondFactorResponseModel
                    )
                )
            when (confirmDeviceRegistrationResult) {
                is Result2.Success<TokenModel> -> {
                    // The token is held back until the app registration step succeeds, and it is
                    // emitted only after the info has been saved.
                    val tokenModel = confirmDeviceRegistrationResult.data

                    when (
                        val appRegistrationResult =
                            gartaVoRepository.getAppRegistration(input.gartaVoInfoModel.appId)
                    ) {
                        is Result2.Success<AppRegistrationResponseModel> -> {
                            val appRegistrationResponseModel = appRegistrationResult.data
                            // Saves a copy of the input info with gartaVoId set to the trusted
                            // device id, leaving the input model unchanged.
                            gartaVoRepository.saveGartaVoInfo(
                                input.gartaVoInfoModel.copy(gartaVoId =
                                appRegistrationResponseModel.trustedDevice.id)
                            )

                            // The success value is the token from the confirmation step, not
                            // anything from the app registration response.
                            emit(success(tokenModel))
                        }
                        is Result2.Failure -> {
                            // This branch reports the app registration error even though device
                            // confirmation already succeeded. saveGartaVoInfo is not called on
                            // this path.
                            emit(failure(appRegistrationResult.error))
                        }
                    }
                }
                is Result2.Failure -> {
                    // A confirmation failure forwards its error unchanged and skips the app
                    // registration lookup.
                    emit(failure(confirmDeviceRegistrationResult.error))
                }
            }
        }
}
