/*
 * Builds a flow that emits one Output holding the re-encrypted user and biometric keys. The keys
 * come from GartaVoApi.decryptAndEncryptLocalUserKey. The two repository calls run one after the
 * other inside the flow builder. Output is emitted only after both have finished.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import com.calnono.one.pl.domain.extensions.valueOrNull
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Re-encrypts the stored user key and biometric key through GartaVoApi, then emits both in one
 * Output.
 */
class GetUserKeysUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetUserKeysUseCase.Input, GetUserKeysUseCase.Output>(
    dispatcherProvider
) {

    data class Input(
        val appId: String,
        val pinCode: String,
        val userToken: TokenModel?,
        val biometricsToken: TokenModel?
    )

    data class Output(
        val encryptedUserKey: String?,
        val encryptedBiometricUserKey: String?
    )

    override fun prepareFlow(input: Input): Flow<Output> = flow {

        /**
         * The PIN code is passed as the new seed here. If userToken or its key is null, no
         * repository call is made and encryptedUserKey stays null.
         */
        val encryptedUserKey = input.userToken?.key?.let { userTokenKey ->
            gartaVoRepository.decryptAndEncryptLocalUserKey(
                appId = input.appId,
                encryptedDataWithDeviceKey = userTokenKey,
                newSeed = input.pinCode
            ).valueOrNull
        }
        // The biometric key is re-encrypted with the repository's default seed
        val encryptedBiometricUserKey = input.biometricsToken?.key?.let { secretKey ->
            gartaVoRepository.decryptAndEncryptLocalUserKey(
                appId = input.appId,
                encryptedDataWithDeviceKey = secretKey
            ).valueOrNull
        }

        /**
         * Exactly one Output is emitted even when both fields are null, so a collector always
         * receives a value.
         */
        emit(
            Output(
                encryptedUserKey = encryptedUserKey,
                encryptedBiometricUserKey = encryptedBiometricUserKey
            )
        )
    }
}
