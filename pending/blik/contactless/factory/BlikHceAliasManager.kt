/*
 * Registers and unregisters a BLIK contactless HCE alias and serves it as an SCA scenario source.
 * getScenario builds the registration request, stores it in registeredAlias, and exchanges it
 * first for a code and then for an authorization id, which it wraps in a PelmeVo scenario.
 * getLastUpdateDate must be called after getScenario: it submits the stored request, flags that
 * the SDK needs resetting, reinitializes the SDK and returns the alias expiration date. refresh
 * undoes this when forced or when that flag is set: it unregisters the alias and clears the
 * preference flags and the SDK.
 */
package blik.contactless.factory

import app.core.result.Result2
import app.core.result.successUnit
import injection.config.AppScope
import app.notification.token.NotificationTokenProvider
import app.oap.ObbeLioRepository
import app.sca2.ScaScenarioSource
import blik.contactless.BlikHceAliasTranslator
import blik.contactless2.BlikContactlessManager
import app.blik.contactless4.BlikContactlessPreferences
import blik.logging.BlikLogger
import blik.result.AliasError
import blik4.BlikApi
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikUnregisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import device.contactless.PaymentDeviceInfo
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Date

@AppScope
@ContributesBinding(AppScope::class, boundType = ScaScenarioSource::class)
class BlikHceAliasManager(
    private val mapper: BlikHceAliasTranslator,
    private val notificationTokenProvider: NotificationTokenProvider,
    private val configurationProvider: PaymentDeviceInfo,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences,
    private val blikDataSource: BlikApi,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val blikContactlessConfigurationProvider: PaymentDeviceInfo,
    private val verestroSdk: BlikContactlessManager
) : ScaScenarioSource {

    /**
     * getScenario sets this before it requests the code, so it stays set even if later steps there
     * fail. getLastUpdateDate throws while it is null. No method in this class clears it, so
     * repeated getLastUpdateDate calls resubmit the same request.
     */
    private var registeredAlias: BlikRegisterHceAliasRequestDto? = null

    companion object
    {
        private const val ERROR_ALIAS_DOES_NOT_EXIST = 741
        private const val APPLICATION_TYPE = 466
        private const val LANG = "pl"
        private const val SCA_TYPE_SEND_MONEY = "sendmoney"
    }

    /**
     * If fetching the certificates fails, the result is GenericError. Otherwise the SDK turns the
     * certificate the mapper picks into registration data, which is combined with the notification
     * token and with configurationProvider's package prefix and device UUID.
     */
    private fun registerAliasRequest(): Result2<BlikRegisterHceAliasRequestDto, AliasError> =
        blikDataSource.getHceCertificates().mapError {
            AliasError.GenericError
        }.mapSuccess { certificates ->
            mapper.buildRegisterHceAliasRequest(
                fcmToken = notificationTokenProvider.getNotificationToken(),
                applicationId = configurationProvider.getAppPackagePrefix(),
                deviceUuid = configurationProvider.getDeviceUuid(),
                hceSdkRegistrationData = verestroSdk.requestMobileKeys(mapper.findHceCertificate(certificates))
            )
        }

    /**
     * This takes the technology and device UUID from the second injected PaymentDeviceInfo, not
     * from configurationProvider.
     */
    private fun unregisterAliasRequest() = BlikUnregisterHceAliasRequestDto(
        technology = blikContactlessConfigurationProvider.getTechnology(),
        deviceUuid = blikContactlessConfigurationProvider.getDeviceUuid()
    )

    /**
     * Clearing isResetSdkRequired makes the next non-forced refresh return success without any
     * network call.
     */
    private fun clearLocalAliasState() {
        blikContactlessLocalDataSource.isSelected = false
        blikContactlessLocalDataSource.isRegistered = false
        blikContactlessLocalDataSource.isResetSdkRequired = false
        verestroSdk.resetSdk()
    }

    override fun refresh(force: Boolean): Result2<Unit, AliasError> {
        return if (!force && !blikContactlessLocalDataSource.isResetSdkRequired) {
            successUnit()
        } else {
            blikDataSource.unregisterHceAlias(unregisterAliasRequest())
                .mapError {
                    when (it.errorCode2) {
                        // If the server no longer knows the alias, local state is still cleaned
                        // up, but the caller gets AliasNotExistError instead of success.
                        ERROR_ALIAS_DOES_NOT_EXIST -> {
                            BlikLogger.logError("Failed to unregister alias - alias doesn't exist")
                            clearLocalAliasState()
                            AliasError.AliasNotExistError
                        }
                        else -> {
                            BlikLogger.logError("Failed to unregister alias")
                            AliasError.GenericError
                        }
                    }
                }.also { result ->
                    if (result.isSuccess) {
                        clearLocalAliasState()
                    }
                }
        }
    }

    /**
     * Submits the stored registration request and returns the alias expiration date. If
     * getScenario has not run first, this throws instead of returning an error result.
     */
    override fun getLastUpdateDate(): Result2<Date, AliasError> =
            if (registeredAlias == null) {
                throw IllegalStateException("Confirmation not called")
            } else {
            blikDataSource.registerHceAlias(registeredAlias!!).mapError {
                AliasError.GenericError
            }.mapSuccess { registerResponse ->
                blikContactlessLocalDataSource.isResetSdkRequired = true
                verestroSdk.reinitializeSdk(
                    mapper.translateAliasResponse(registerResponse)
                )

                // A null from parseExpirationDate is thrown as an exception, not returned as an
                // AliasError.
                mapper.parseExpirationDate(registerResponse.aliasExpirationDate)
                    ?: throw IllegalStateException("Alias expiration date is null")
            }
        }

    /**
     * Each step stops the chain on failure: build the request, get a registration code, then send
     * that code as pushTransactionIdentification to get an authorization id.
     */
    override fun getScenario(): Result2<ScaScenarioModel, AliasError> = registerAliasRequest()
        .flatMap { request ->
            registeredAlias = request
            blikDataSource.registerHceAliasCode(request).mapError {
                AliasError.GenericError
            }
        }.flatMap { code ->
            oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                ChallengeNotificationRequestDTO(
                    application = APPLICATION_TYPE,
                    language = LANG,
                    params = emptyList(),
                    pushTransactionIdentification = code
                )
            ).mapSuccess {
                ScaScenarioModel.PelmeVo(
                    data = PolandPelmeVoModel(
                        authorizationId = it.authorizationId.toString(),
                        type = SCA_TYPE_SEND_MONEY
                    )
                )
            }.mapError {
                AliasError.GenericError
            }
        }
}
