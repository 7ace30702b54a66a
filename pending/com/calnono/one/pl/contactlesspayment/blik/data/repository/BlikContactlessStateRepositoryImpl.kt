/*
 * Supplies payment-method state from local BLIK contactless preferences, the contactless manager
 * and the BLIK and challenge APIs, and is bound as PelmeVoStateSource in the app scope. Alias
 * status changes go to the backend first and reach the manager only after success. Selection is
 * kept in preferences but checked against the device security snapshot. Every remote error becomes
 * AliasError.GenericError.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.repository

import injection.config.AppScope
import app.blik.contactless4.BlikContactlessPreferences
import app.sca2.PelmeVoStateSource
import security.state.SecuritySnapshot
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.successUnit
import app.oap.ObbeLioRepository
import blik.contactless2.BlikContactlessManager
import blik.result.AliasError
import blik.result.ScaSuccess
import com.calnono.one.pl.contactlesspayment.blik.data.model.AliasStatusModel
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikSetHceAliasRequestDto
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import device.contactless.PaymentDeviceInfo
import blik4.BlikApi
import security.state.SecurityIssue

@ContributesBinding(
    boundType = PelmeVoStateSource::class,
    scope = AppScope::class
)
class BlikContactlessStateRepositoryImpl(
    private val blikContactlessLocalDataSource: BlikContactlessPreferences,
    private val verestroSdk: BlikContactlessManager,
    private val blikDataSource: BlikApi,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val blikContactlessConfigurationProvider: PaymentDeviceInfo,
    private val deviceSecurityChecks: SecuritySnapshot,
) : PelmeVoStateSource {
    /**
     * Enabled only reflects the locally stored registration flag; no remote call is made.
     */
    override val isEnabled: Boolean
        get() = blikContactlessLocalDataSource.isRegistered

    override val isSelected: Boolean
        get() {
            // Reading this property has a side effect: an unsafe security state clears the stored
            // selection, so it stays false until updateSelected sets it again.
            if (!deviceSecurityChecks.securityState.isSafe) {
                blikContactlessLocalDataSource.isSelected = false
            }
            return blikContactlessLocalDataSource.isSelected
        }

    override fun updateTimestamp(timestamp: Long) {
        blikContactlessLocalDataSource.lastPaymentTimestamp = timestamp
    }

    override fun activate(): Result<Unit, AliasError> {
        return updateAliasStatus(AliasStatusModel.ACTIVE) {
            verestroSdk.activate()
        }
    }

    override fun getPolandPelmeVoModel(): Result<PolandPelmeVoModel, AliasError> {
        // Sets the alias active and gets back an alias code, which becomes the deviceId of the
        // challenge notification; the returned authorization id is turned into text, and any error
        // becomes GenericError.
        val aliasCodeResult = blikDataSource.setHceAliasCode(
            createAliasRequest(AliasStatusModel.ACTIVE)
        ).mapError { AliasError.GenericError }

        if (aliasCodeResult is Result.Success) {
            val aliasCode = aliasCodeResult.data

            val notificationRequestDTO = ChallengeNotificationRequestDTO(
                pin = 466,
                language = "pl",
                authorizationData = emptyList(),
                deviceId = aliasCode
            )

            val requestId =
                oapChallengesRemoteDataSource.getAuthorizationIdByNotification(notificationRequestDTO)
            return requestId.mapError { AliasError.GenericError }
                .map {
                    PolandPelmeVoModel(
                        authorizationId = it.authorizationId.toString(),
                        rvcTrn = "sendmoney"
                    )
                }
        } else {
            // The error is already GenericError; it is rewrapped so the failure fits this method's
            // result type.
            return Result.Failure((aliasCodeResult as Result.Failure).error)
        }
    }

    override val isRequired: Boolean
        get() = verestroSdk.isInstrumentSuspended

    override fun suspend() = updateAliasStatus(AliasStatusModel.SUSPENDED) {
        verestroSdk.suspend()
    }

    override fun updateSelected(value: Boolean): Result<Unit, ScaSuccess> {
        val currentState = deviceSecurityChecks.securityState
        // A SecurityIssue only blocks turning selection on; turning it off is always stored.
        return if (currentState is SecurityIssue && value) {
            failure(ScaSuccess.Failed(currentState))
        } else {
            blikContactlessLocalDataSource.isSelected = value
            successUnit()
        }
    }

    /**
     * onSuccess runs only when the backend accepted the change, so a failed call never touches the
     * manager.
     */
    private fun updateAliasStatus(aliasStatus: AliasStatusModel, onSuccess: () -> Unit): Result<Unit, AliasError> =
        blikDataSource.setHceAlias(createAliasRequest(aliasStatus))
            .mapError { AliasError.GenericError }
            .map { onSuccess() }

    /**
     * For example, SUSPENDED is sent as aliasStatus 2, together with the device info's technology
     * and UUID.
     */
    private fun createAliasRequest(aliasStatus: AliasStatusModel): BlikSetHceAliasRequestDto {
        return BlikSetHceAliasRequestDto(
            technology = blikContactlessConfigurationProvider.technology,
            deviceUuid = blikContactlessConfigurationProvider.deviceUuid,
            aliasStatus = aliasStatus.code
        )
    }

    companion object
}
