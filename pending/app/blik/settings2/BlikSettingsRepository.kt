/*
 * Implements PelmeVoFlowContract by handing each operation to the remote settings repository. The
 * two challenge methods also chain a call to the OAP challenge repository, using the string from
 * the first call's success. Success values are converted by mapping extensions. Failures are
 * replaced by a fixed error value (GenericError, BeforeLoginError or MicroPaymentsError), except
 * in the two app label setters, which return the remote result unchanged. The class holds no
 * mutable state. Anvil binds it as the app-scoped PelmeVoFlowContract.
 */
package app.blik.settings2

import app.blik.labels.BlikAppLabelSettingMapper
import app.common.kotlin.Unit
import app.common.time.Timestamped
import app.core.result.Result2
import injection.config.AppScope
import app.oap.ObbeLioRepository
import pelmevo.PelmeVoFlowContract
import blik.mapping.toBlikSettingsModel
import blik.mapping.toOapAuthorization
import blik.mapping.toPelmeVoModel
import blik.settings.BeforeLoginError
import blik.settings.BlikMicroPaymentScaModel
import blik.settings.BlikUserSettingsModel
import blik.settings.MicroPaymentsError
import blik.settings.PaymentsSettingsState
import blik.settings2.BlikSettingsRepository as BlikSettingsRemoteRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginStateRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikMicroPaymentsChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikMicroPaymentsStateRequestDto
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class BlikSettingsRepository @Inject constructor(
    private val settingsRemoteDataSource: BlikSettingsRemoteRepository,
    private val blikAppLabelSettingMapper: BlikAppLabelSettingMapper,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val timeManager: TimeManager,
    private val timeProvider: Timestamped,
) : PelmeVoFlowContract {
    override fun getScreenState(): Result2<BlikUserSettingsModel, PaymentsSettingsState> =
        settingsRemoteDataSource
            .fetchUserSettings()
            .map { it.toBlikSettingsModel() }
            .mapErr { PaymentsSettingsState.GenericError }

    /**
     * Asks for a before-login challenge with isEnabled fixed to true. The challenge string is then
     * passed to the OAP repository to get an authorization, which is mapped to PolandPelmeVoModel.
     * A failure at either step becomes BeforeLoginError.
     */
    override fun getScaModel(): Result2<PolandPelmeVoModel, Any> =
        settingsRemoteDataSource
            .requestBeforeLoginChallenge(
                BlikBeforeLoginChallengeRequestDto(isEnabled = true),
            ).flatMap {
                oapChallengesRemoteDataSource
                    .getAuthorizationIdByNotification(
                        it.toChallengeRequest(),
                    )
            }.map { it.toPelmeVoModel() }
            .mapErr { BeforeLoginError }

    /**
     * Sends the requested before-login state. Any failure is reported as BeforeLoginError,
     * whatever the remote cause.
     */
    override fun setButtonEnabled(isEnabled: Boolean): Result2<Unit, Any> =
        settingsRemoteDataSource
            .updateBeforeLoginState(BlikBeforeLoginStateRequestDto(isEnabled = isEnabled))
            .mapErr { BeforeLoginError }

    /**
     * Computes the timestamp once so that the challenge request and the mapped authorization carry
     * the same value. Formatting it twice could give two different values.
     */
    override fun getChallengeResult(): Result2<BlikMicroPaymentScaModel, Any> {
        val authenticationTime = getMicroPaymentsAuthenticationTime()

        return settingsRemoteDataSource
            .requestMicroPaymentsChallenge(
                BlikMicroPaymentsChallengeRequestDto(
                    dateTime = authenticationTime,
                ),
            ).flatMap { oapChallengesRemoteDataSource.getAuthorizationIdByNotification(it.toChallengeRequest()) }
            .map { it.toOapAuthorization(authenticationTime) }
            .mapErr { MicroPaymentsError }
    }

    /**
     * There is no mapErr here, so the remote repository's error value reaches the caller as is.
     */
    override fun setAppLabelEnabled(isEnabled: Boolean): Result2<Unit, Unit> =
        settingsRemoteDataSource
            .updateAppLabelEnabled(blikAppLabelSettingMapper.toEnabledRequest(isEnabled))

    /**
     * The caller supplies authTime, which is sent unchanged as recurrentAuthenticationDateTime.
     * Failures become MicroPaymentsError.
     */
    override fun submitWithAuthTime(
        isEnabled: Boolean,
        authTime: String,
    ): Result2<Unit, Any> =
        settingsRemoteDataSource
            .updateMicroPaymentsState(
                BlikMicroPaymentsStateRequestDto(
                    isEnabled = isEnabled,
                    recurrentAuthenticationDateTime = authTime,
                ),
            ).mapErr { MicroPaymentsError }

    override fun setAppLabel(label: String): Result2<Unit, Unit> =
        settingsRemoteDataSource
            .updateAppLabel(blikAppLabelSettingMapper.toLabelRequest(label))

    /**
     * Returns the IBAN of the first phone transfer account. first() throws NoSuchElementException
     * if the fetched list is empty.
     */
    override fun getErrorMessage(): Result2<String, PaymentsSettingsState> =
        settingsRemoteDataSource
            .fetchPhoneTransferAccounts()
            .map { it.first().iban }
            .mapErr { PaymentsSettingsState.GenericError }

    /**
     * Formats the current date from timeProvider with the YYYY_MM_DD_HHmmssSSS pattern, so the
     * value includes milliseconds.
     */
    private fun getMicroPaymentsAuthenticationTime() =
        timeManager
            .formatDateOrEmpty(
                date = timeProvider.date,
                format = TimeManager.TimeFormat.YYYY_MM_DD_HHmmssSSS,
            )

    /**
     * Puts the challenge string into the last field of the notification request. Both challenge
     * flows use the same fixed values for the other three fields.
     */
    private fun String.toChallengeRequest() =
        ChallengeNotificationRequestDTO(466, "PL", emptyList(), this)

    companion object
}
