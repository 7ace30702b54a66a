/*
 * Converts BLIK HCE data between server DTOs and app models: it decodes the alias response
 * payload, picks the HCE certificate, parses expiry dates with the injected TimeManager and builds
 * the alias registration request. Only a failed decode touches shared state, by setting
 * resetSdkRequired in the contactless preferences.
 */
package blik.contactless

import android.os.Build
import android.util.Base64
import app.security.keys.EncryptedRegistration
import app.blik.contactless4.BlikContactlessPreferences
import com.google.gson.Gson
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.contactlesspayment.blik.data.model.SdkRegisterModel
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikGetHceCertificatesResponseDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasResponseDto
import device.contactless.PaymentDeviceInfo
import java.util.Date
import javax.inject.Inject

internal class BlikHceAliasTranslator @Inject constructor(
    private val configurationProvider: PaymentDeviceInfo,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences,
    private val timeManager: TimeManager
) {

    /**
     * The payload is Base64 text holding JSON: it is decoded to bytes, read as a UTF-8 string and
     * parsed by Gson. Any exception from either step first sets resetSdkRequired to true and then
     * surfaces as an IllegalStateException with a fixed message, so callers see one failure type.
     */
    fun translateAliasResponse(aliasResponse: BlikRegisterHceAliasResponseDto): SdkRegisterModel {
        return try {
            val stringToDecode = decodeBase64(aliasResponse.hceSTReceivedData)
            Gson().fromJson(stringToDecode, SdkRegisterModel::class.java)
        } catch (exception: Exception) {
            blikContactlessLocalDataSource.resetSdkRequired = true
            throw IllegalStateException("Translate alias response has failed")
        }
    }

    /**
     * Takes the first entry whose type equals "HCE" exactly, case included; an empty list, no
     * match or a null value on that first match ends in IllegalStateException.
     */
    fun findHceCertificate(response: List<BlikGetHceCertificatesResponseDto>): String =
        response.firstOrNull { it.type == "HCE" }?.value
            ?: throw IllegalStateException("Couldn't find HCE certificate in response")

    fun parseExpirationDate(expirationDate: String): Date =
        timeManager.parseDate(expirationDate, TimeManager.TimeFormat.YYYYMMDD_HHMM)

    fun buildRegisterHceAliasRequest(
        registrationData: EncryptedRegistration,
        fcmId: String,
        appVersion: String,
        aliasValue: String
    ) =
        BlikRegisterHceAliasRequestDto(
            certificateRef = configurationProvider.title,
            alias = aliasValue,
            applicationType = "APP",
            deviceId = registrationData.deviceFingerprint,
            maskedPin = registrationData.encryptedPin,
            maskedRgk = registrationData.encryptedRgk,
            publicCertificateHash = registrationData.publicKeyCertificateFingerprint,
            fcmId = fcmId,
            deviceType = "ANDROID",
            osVersion = osRelease,
            appVersion = appVersion
        )

    private fun decodeBase64(stringToDecode: String?): String =
        String(Base64.decode(stringToDecode.orEmpty(), Base64.DEFAULT))

    companion object {
        // Read once when the companion initializes and reused for every request built.
        private val osRelease = Build.VERSION.RELEASE
    }
}
