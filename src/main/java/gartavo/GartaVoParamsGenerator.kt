/*
 * Produces signed device parameters for trusted-device requests and keeps the last signature
 * between calls. getDeviceParameters fetches device info from GartaVoProvider and takes a calendar
 * shifted by the provider's time offset. It re-signs through Signer only when shouldRegenerate
 * finds the cached state stale. buildResult then turns the cached signature and its time into
 * Success, or into Unavailable when there is no signature. The four last* fields hold this shared
 * state.
 */
package gartavo

import certificate.EncryptionKeyProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.squareup.anvil.annotations.ContributesBinding
import app.trusteddevice.crypto.Signer
import currency.format.CurrencyLocaleInfo
import injection.config.AppScope
import java.util.Calendar
import javax.inject.Inject
import logging.logError
import app.poland.session.PolandSessionState
import app.pl.trust.TrustedDeviceParamsDataSource
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult.Success
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult.Unavailable
import valrito.GartaVoProvider

/** Contributes the generator's [DeviceParamsProvider] and [TrustedDeviceParamsDataSource] bindings. */
@AppScope
@ContributesBinding(AppScope::class, boundType = DeviceParamsProvider::class)
@ContributesBinding(AppScope::class, boundType = TrustedDeviceParamsDataSource::class)
internal class GartaVoParamsGenerator @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
    private val gartaVoProvider: GartaVoProvider,
    private val deviceParamsEncryptor: Signer,
    private val timeManagerConfig: CurrencyLocaleInfo,
    private val timeManager: TimeManager,
    private val encryptionKeyProvider: EncryptionKeyProvider,
) : DeviceParamsProvider {

    /**
     * Time of the cached signature. It starts as the calendar from CurrencyLocaleInfo before any
     * signing happens.
     */
    private var lastGenerationTime: Calendar = timeManagerConfig.calendar
    private var lastSessionId: String = ""
    private var lastBusinessParameters = ""
    /**
     * Stays empty until a signature is made, or when signing found no private key; buildResult
     * maps empty to Unavailable.
     */
    private var lastSignature: String = ""

    private fun signParameters(
        currentTime: Calendar,
        gartaVoInfo: GartaVoInfoDTO,
        businessParameters: String,
    ): String {
        // With no private key the signer is never called, and the method returns an empty string.
        val signature = encryptionKeyProvider.privateKey?.let {
            deviceParamsEncryptor.sign(
                Signer.Input(
                    deviceId = gartaVoInfo.deviceId,
                    appId = gartaVoInfo.appId,
                    deviceParamsTimestamp = timeManager.formatDateOrEmpty(
                        currentTime.time,
                        TimeManager.TimeFormat.YYYY_MM_DD_HHmmssSSS,
                    ),
                    model = gartaVoInfo.model,
                    manufacturer = gartaVoInfo.brand,
                    privateKey = it,
                    businessParams = businessParameters,
                ),
            )
        }
        return signature ?: ""
    }

    /**
     * Only these two exception types are logged and turned into null; any other exception
     * propagates to the caller.
     */
    private fun fetchGartaVoInfo(): GartaVoInfoDTO? =
        try {
            gartaVoProvider.gartaVoInfo
        } catch (e: IllegalStateException) {
            logError(GartaVoParamsGenerator::class.java.simpleName, "IllegalStateException", e)
            null
        } catch (e: ServiceNoImplementedException) {
            logError(GartaVoParamsGenerator::class.java.simpleName, "ServiceNoImplementedException", e)
            null
        }

    private fun buildResult(gartaVoInfo: GartaVoInfoDTO): DeviceParamsResult =
        if (lastSignature.isNotEmpty()) {
            // The reported time uses the T-separated format, while the signed timestamp uses the
            // format without the T.
            Success(
                encryptedParameters = lastSignature,
                encryptionTime = timeManager.formatDateOrEmpty(
                    lastGenerationTime.time,
                    TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS,
                ),
                appId = gartaVoInfo.appId,
            )
        } else {
            Unavailable
        }

    // Shifts the calendar by the device trust time offset.
    private fun applyTimeoutOffset(currentCalendar: Calendar) {
        // The offset comes from getLastGenerationTime, which returns gartaVoProvider.timeOffset,
        // and the calendar passed in is changed in place.
        currentCalendar.add(Calendar.MILLISECOND, getLastGenerationTime().toInt())
    }

    /**
     * Any one of these conditions forces re-signing: no session, a different session id, more than
     * 60 000 ms since the last signature, any non-empty business parameters, or parameters that
     * differ from the last ones. For example, with empty parameters in the same session, a call 61
     * 000 ms after the last signature re-signs, while one at exactly 60 000 ms does not.
     */
    private fun shouldRegenerate(
        currentTime: Calendar,
        businessParameters: String,
    ): Boolean =
        !sessionLocalDataSource.hasSession() ||
            lastSessionId != sessionLocalDataSource.dorsaVikData.getSessionId() ||
            currentTime.timeInMillis - lastGenerationTime.timeInMillis > 60_000L ||
            businessParameters.isNotEmpty() ||
            lastBusinessParameters != businessParameters

    override fun getDeviceParameters(
        businessParameters: String,
        keepLastGenerationTime: Boolean,
    ): DeviceParamsResult {
        // Missing device info returns before any cached state is touched.
        val gartaVoInfo = fetchGartaVoInfo() ?: return Unavailable
        // With keepLastGenerationTime the cached calendar object itself is used, so the offset
        // below is added to it.
        val currentCalendar =
            if (keepLastGenerationTime) lastGenerationTime else timeManagerConfig.calendar
        applyTimeoutOffset(currentCalendar)

        if (shouldRegenerate(currentCalendar, businessParameters)) {
            lastSignature = signParameters(currentCalendar, gartaVoInfo, businessParameters)
            // With no session the cached id is empty, and the next call re-signs anyway because
            // hasSession is false.
            lastSessionId =
                if (sessionLocalDataSource.hasSession()) {
                    sessionLocalDataSource.dorsaVikData.getSessionId()
                } else {
                    ""
                }
            // The calendar object is stored by reference, not copied.
            lastGenerationTime = currentCalendar
            lastBusinessParameters = businessParameters
        }

        return buildResult(gartaVoInfo)
    }

    /**
     * Returns the provider's time offset, which applyTimeoutOffset adds as milliseconds.
     */
    override fun getLastGenerationTime(): Long = gartaVoProvider.timeOffset
}
