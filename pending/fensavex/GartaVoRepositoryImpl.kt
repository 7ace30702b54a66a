/*
 * Implements every repository call as the same pipeline: ask the BankingGateway for the endpoint
 * URL, build a Retrofit Call through GartaVoApi with that URL and any request body, then run it
 * through NetworkRequestExecutor. The Result2 that comes back has its success value replaced by
 * the wrapper's optData and its failure translated by ErrorMapper. Callers therefore see only DTOs
 * or DomainError, never the executor's own error type. The methods share no state, so they can be
 * called in any order.
 */
package fensavex

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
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
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import app.pl.model.DomainError
import blik.error.mapping.ErrorMapper
/**
 * Bound as the GartaVoRepository for the Singleton scope. It holds only its four injected
 * collaborators and has no mutable state of its own.
 */
@Singleton
@ContributesBinding(Singleton::class)
@Suppress("LongParameterList")
class GartaVoRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val gartaVoService: GartaVoApi,
    private val errorMapper: ErrorMapper
) : GartaVoRepository {

    /**
     * Reads the trusted-device record for appId, using a URL that the gateway's
     * getTrustedDeviceStatus builds from appId; the GET carries no body.
     */
    override fun getTrustedDeviceInfo(
        appId: String
    ): Result2<TrustedDeviceInfoDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.fetchTrustedDeviceInfo(
                webServicesUrlProvider.getTrustedDeviceStatus(appId)
            )
        ).mapSuccess {
            // The success value is the optData of the executor's response wrapper; the failure
            // branch below hands the executor's error to ErrorMapper, the same pattern every
            // method here repeats.
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * Sends a PUT to the URL that getTransferByDevice builds from appId, forwarding the language
     * body unchanged; success carries Unit.
     */
    override fun setLanguage(
        appId: String, setLanguageRequestDTO: SetLanguageRequestDTO
    ): Result2<Unit, DomainError> {
        return sanServices.execute(
            gartaVoService.updateLanguage(
                url = webServicesUrlProvider.getTransferByDevice(appId),
                setLanguageRequest = setLanguageRequestDTO
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * Takes no arguments: the device-list URL comes from getQuoteHistory() and is fetched with a
     * GET.
     */
    override fun getDevices(): Result2<DevicesDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.fetchDevices(
                webServicesUrlProvider.getQuoteHistory()
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * POSTs the token registration body to the getUserSettings() URL; registerDeviceRequest is the
     * API's parameter name for this body.
     */
    override fun registerSoftwareToken(
        registerSoftwareTokenRequest: RegisterSoftwareTokenRequestDTO
    ): Result2<RegisterSoftwareTokenDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.createSoftwareToken(
                url = webServicesUrlProvider.getUserSettings(),
                registerDeviceRequest = registerSoftwareTokenRequest
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * POSTs the biometric token DTO to the getPensionList() URL and returns the TokenDTO from the
     * answer.
     */
    override fun validateBiometricToken(
        biometricsSoftwareToken: BiometricsSoftwareTokenDTO
    ): Result2<TokenDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.createBiometricToken(
                url = webServicesUrlProvider.getPensionList(),
                biometricsSoftwareToken = biometricsSoftwareToken
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * The URL from getStatementStatus() and the confirmation body are passed positionally in the
     * API's declared order; the answer is a TokenDTO.
     */
    override fun confirmDeviceRegistration(
        registerDeviceConfirmationRequestDTO: RegisterDeviceConfirmationRequestDTO
    ): Result2<TokenDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.confirmRegisterDevice(
                webServicesUrlProvider.getStatementStatus(),
                registerDeviceConfirmationRequestDTO
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * All three inputs are encoded into the URL by getTrustedDeviceChallenge. The POST itself has
     * no body, so challenge and language reach the server only through that URL.
     */
    override fun confirmChallenge(
        trustedDeviceId: Long,
        challenge: String,
        language: String
    ): Result2<Unit, DomainError> {
        return sanServices.execute(
            gartaVoService.requestBiometricChallenge(
                webServicesUrlProvider.getTrustedDeviceChallenge(
                    identifier = trustedDeviceId, challenge = challenge, language = language
                )
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * POSTs the device registration body to the getTransferList() URL and returns the
     * RegisterDeviceDTO.
     */
    override fun registerDevice(
        registerDeviceRequest: RegisterDeviceRequestDTO
    ): Result2<RegisterDeviceDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.registerDevice(
                url = webServicesUrlProvider.getTransferList(),
                registerDeviceRequest = registerDeviceRequest
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * Issues the API's DELETE request and returns the TokenDTO decoded from its answer. The URL is
     * built from the token id and from timestamp, which goes in as the gateway's
     * doubleTransactionHash argument.
     */
    override fun getBiometricToken(
        biometricSoftwareTokenId: Long, timestamp: Long
    ): Result2<TokenDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.deleteSoftwareToken(
                webServicesUrlProvider.getBiometricTokenStatus(
                    identifier = biometricSoftwareTokenId,
                    doubleTransactionHash = timestamp
                )
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * POSTs with no body to the getHistorySummary() URL and yields the RegisterSoftwareTokenDTO.
     */
    override fun getSoftwareToken(): Result2<RegisterSoftwareTokenDTO, DomainError> {
        return sanServices.execute(
            gartaVoService.requestSoftwareToken(
                webServicesUrlProvider.getHistorySummary()
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }

    /**
     * The device id goes into the URL through getTrustedDeviceByIdentifier, and the activation
     * code travels in the POST body; success carries Unit.
     */
    override fun activateDevice(
        trustedDeviceId: Long, activationCodeRequest: ActivationCodeRequestDTO
    ): Result2<Unit, DomainError> {
        return sanServices.execute(
            gartaVoService.activateDevice(
                webServicesUrlProvider.getTrustedDeviceByIdentifier(trustedDeviceId), activationCodeRequest
            )
        ).mapSuccess {
            it.optData
        }.mapFailure { error ->
            errorMapper.map(error)
        }
    }
}
