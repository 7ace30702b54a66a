/*
 * Backs the payments gateway with a wallet API, a challenge-notification service and a
 * device-parameter provider. fetchPelmeVo formats the current time, fetches a code for it and
 * exchanges that code for an authorization id. fetchOapStatus loads the first wallet.
 * setOapEnabled signs a micro-payment limit change with device parameters keyed by the wallet id
 * and the timestamp that those earlier calls left in two mutable fields. Failures in these three
 * methods all collapse to PaymentStatus2.Pending.
 */
package app.blik7

import app.blik.BlikPelmeVoGateway
import pg.keys.KeyBuilder
import app.blik.mapper.EwalletSettingsMapper
import app.common.time.Timestamped
import app.core.result.Result2
import app.core.result.flatMap
import injection.config.AppScope
import app.kids.KidsAppLocalDataSource
import app.oap.ObbeLioRepository
import app.pl.trust.TrustedDeviceParamsDataSource
import blik2.BlikOtherSettingsModel
import blik2.ConfirmState
import blik2.PaymentStatus2
import blik4.BlikApi
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.blik.dto.BlikMicroPaymentChangeRequestDto
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import gartavo.DeviceParamsProvider

@AppScope
@ContributesBinding(scope = AppScope::class)
internal class BlikRepository(
    private val blikDataSource: BlikApi,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val blikEwalletOtherSettingsDtoMapper: EwalletSettingsMapper,
    private val timeManager: TimeManager,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val timeProvider: Timestamped,
    private val kidsAppLocalDataSource: KidsAppLocalDataSource
) : BlikPelmeVoGateway {

    /**
     * Id of the first wallet from the latest successful fetchOapStatus. It stays null until one
     * succeeds and keeps its value across later failures.
     */
    private var lastBlikId: Int? = null
    /**
     * Timestamp of the last fetchPelmeVo. setOapEnabled reuses it for both the key and the request
     * body, so both match the challenge that was sent.
     */
    private var sentTimestamp: String? = null

    override fun setTransactionVisibility(
        isTransactionVisible: Boolean
    ): Result2<Unit, ConfirmState> {
        return blikDataSource.setTransactionVisibility(isTransactionVisible)
            .mapError {
                ConfirmState.Success
            }
    }

    override fun fetchPelmeVo(): Result2<PolandPelmeVoModel, PaymentStatus2> {
        // Millisecond-precision timestamp; the same string is sent to getCodeForTime and as the
        // only notification variable.
        val operationDate = timeManager.formatDateOrEmpty(
            timeProvider.date,
            TimeManager.TimeFormat.YYYY_MM_DD_HHmmssSSS
        )
        // The timestamp is stored before any request, so it is replaced even when the calls below
        // fail.
        sentTimestamp = operationDate

        // A failure in either the code request or the notification request surfaces as Pending.
        // The returned model carries the authorization id as text and the fixed destination.
        return blikDataSource.getCodeForTime(operationDate)
            .flatMap { token ->
                oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                    ChallengeNotificationRequestDTO(
                        notificationSchemaId = BLIK_OAP_MESSAGE_ID,
                        language = BLIK_OAP_LANGUAGE,
                        variables = listOf(operationDate),
                        challenge = token
                    )
                ).map { oapId ->
                    PolandPelmeVoModel(oapId.authorizationId.toString(), PAYMENTS_DESTINATION)
                }
            }.mapError {
                PaymentStatus2.Pending
            }
    }

    override fun fetchOapStatus(): Result2<BlikOtherSettingsModel, PaymentStatus2> {
        return blikDataSource.getEwalletsForKid(kidsAppLocalDataSource.isUserUnder13).map {
            // Only the first wallet is used, and the list must not be empty, since first() throws
            // on an empty list.
            val blick = it.first()
            lastBlikId = blick.id
            blikEwalletOtherSettingsDtoMapper.toEwalletSettings(blick)
        }.mapError {
            PaymentStatus2.Pending
        }
    }

    override fun setOapEnabled(enable: Boolean): Result2<Unit, PaymentStatus2> {
        // The key is built from state left by fetchOapStatus and fetchPelmeVo, so both calls should
        // come first.
        return when (
            val result = trustedDeviceParamsProvider.getDeviceParameters(
                KeyBuilder.buildKey(
                    lastBlikId?.toString().orEmpty(), sentTimestamp.orEmpty()
                )
            )
        ) {
            is TrustedDeviceParamsDataSource.DeviceParamsResult.Success -> {
                // Sends the encrypted device parameters, their encryption time and the app id with
                // the requested on/off state. API errors map to Pending, the same as a non-Success
                // parameter result.
                blikDataSource.changeMicroPaymentLimit(
                    result.encryptedParameters,
                    result.encryptionTime,
                    result.appId,
                    BlikMicroPaymentChangeRequestDto(
                        enable,
                        sentTimestamp.orEmpty()
                    )
                ).mapError {
                    PaymentStatus2.Pending
                }
            }

            else -> Result2.Failure(PaymentStatus2.Pending)
        }
    }
}

/**
 * Fixed values for the notification request and for the model that fetchPelmeVo returns.
 */
private const val BLIK_OAP_MESSAGE_ID = 466
private const val BLIK_OAP_LANGUAGE = "pl"
private const val PAYMENTS_DESTINATION = "sendmoney"
