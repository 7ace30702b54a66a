/*
 * Defines the data-layer contract for trusted-device registration, activation and software or
 * biometric token operations. Each method returns a Result2 holding either a DTO or a DomainError,
 * so failures come back as values. Methods typed Unit report only whether the call succeeded.
 */
package fensavex

import app.core.result.Result2
import com.calnono.one.pl.data.remote.gartavo.dto.BiometricsSoftwareTokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.DevicesDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterDeviceDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterSoftwareTokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TrustedDeviceInfoDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.ActivationCodeRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterDeviceConfirmationRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterDeviceRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterSoftwareTokenRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.SetLanguageRequestDTO
import app.pl.model.DomainError

/**
 * Bound to GartaVoRepositoryImpl in the Singleton scope.
 */
interface GartaVoRepository {
    fun getTrustedDeviceInfo(appId: String):
        Result2<TrustedDeviceInfoDTO, DomainError>

    fun setLanguage(appId: String, setLanguageRequestDTO: SetLanguageRequestDTO):
        Result2<Unit, DomainError>

    fun getDevices():
        Result2<DevicesDTO, DomainError>

    fun registerSoftwareToken(registerSoftwareTokenRequest: RegisterSoftwareTokenRequestDTO):
        Result2<RegisterSoftwareTokenDTO, DomainError>

    fun validateBiometricToken(biometricsSoftwareToken: BiometricsSoftwareTokenDTO):
        Result2<TokenDTO, DomainError>

    fun confirmDeviceRegistration(registerDeviceConfirmationRequestDTO: RegisterDeviceConfirmationRequestDTO):
        Result2<TokenDTO, DomainError>

    /**
     * The implementation places the device id, challenge and language in the request URL; no body
     * is sent.
     */
    fun confirmChallenge(trustedDeviceId: Long, challenge: String, language: String):
            Result2<Unit, DomainError>

    fun registerDevice(registerDeviceRequest: RegisterDeviceRequestDTO):
        Result2<RegisterDeviceDTO, DomainError>

    /**
     * In the implementation, timestamp is forwarded as the doubleTransactionHash argument when the
     * URL is built.
     */
    fun getBiometricToken(biometricSoftwareTokenId: Long, timestamp: Long):
            Result2<TokenDTO, DomainError>

    fun getSoftwareToken():
            Result2<RegisterSoftwareTokenDTO, DomainError>

    /**
     * trustedDeviceId selects the device through the URL, and the activation code request is sent
     * as the body.
     */
    fun activateDevice(trustedDeviceId: Long, activationCodeRequest: ActivationCodeRequestDTO):
        Result2<Unit, DomainError>
}
