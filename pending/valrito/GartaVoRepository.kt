/*
 * Stores and creates the device trust data used to register and sign on this device. A single
 * instance serves both the read interface GartaVoProvider and the write interface GartaVoStore. It
 * keeps the device info DTO and the server time offset in persistent CacheStore entries under
 * fixed keys. createGartaVoInfoModel generates an app id and a key pair, AES-encrypts a padded
 * device parameter string with the tKey, signs a challenge with the new private key and adds the
 * certificate fingerprint. The model is not stored here; once callers save the resulting DTO
 * through saveGartaVoInfo, gartaVoInfo and the biometrics key methods can read it.
 */
package valrito

import app.cache2.CacheStore
import app.devicesecurity.SigningKeyManager
import app.trusteddevice.crypto.CipherUtils
import app.trusteddevice.crypto.DeviceSigner
import app.trusteddevice.crypto.Signer
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYY_MM_DD_HHmmssSSS
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS_Z
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.domain.extensions.encodeToString
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.squareup.anvil.annotations.ContributesBinding
import common.utils.RandomHexGenerator
import deviceinfo.DeviceTrustInfo
import injection.config.AppScope
import java.util.Date
import javax.inject.Inject

/**
 * Registers this one class under both GartaVoProvider and GartaVoStore, so reads and
 * writes go through the same instance and the same storage keys.
 */
@ContributesBinding(
    scope = AppScope::class,
    boundType = GartaVoProvider::class,
)
@ContributesBinding(
    scope = AppScope::class,
    boundType = GartaVoStore::class,
)
@AppScope
class GartaVoRepository @Inject constructor(
    private val dataRepository: CacheStore,
    private val certificateUtils: SigningKeyManager,
    private val timeManager: TimeManager
) : GartaVoStore,
    GartaVoProvider,
    Signer {

    /**
     * Signing is delegated to this DeviceSigner. The field is created once per repository, so
     * every sign call uses the same instance.
     */
    private val cache = DeviceSigner()

    companion object {
        private const val TIME_OFFSET_KEY: String = "DeviceServerTimeOffset"
        private const val DEVICE_TRUST_INFO_KEY: String = "GartaVoInfoKey"
    }

    override val timeOffset: Long
        get() {
            val key = TIME_OFFSET_KEY
            // Returns 0 when no offset has been saved, so readers see no correction until
            // saveTimeOffset runs.
            return dataRepository.load(OffsetWrapper::class.java, key)?.offset ?: 0
        }


    override val gartaVoInfo: GartaVoInfoDTO?
        get() {
            val key = DEVICE_TRUST_INFO_KEY
            // Null until saveGartaVoInfo has run, and again after clearGartaVoInfo.
            return dataRepository.load(GartaVoInfoDTO::class.java, key)
        }

    override fun createGartaVoInfoModel(
        gartaVoInfo: DeviceTrustInfo,
        currentLanguage: AppLanguage
    ): GartaVoInfoModel {
        // A new app id and a new key pair are generated on each call, so repeated calls give
        // models that differ in both.
        val appId = "OneApp" + RandomHexGenerator.generateRandomHex(18)
        // One Date feeds all three timestamps, so the device params, the challenge and
        // timeStampISO carry the same instant in two formats.
        val currentTimestamp = Date()

        val model = gartaVoInfo.model
        val manufacturer = gartaVoInfo.manufacturer
        val deviceId = gartaVoInfo.deviceId
        val deviceParamsTimestamp = formatTimestamp(currentTimestamp, YYYY_MM_DD_HHmmssSSS)

        val deviceParams = buildDeviceParams(
            deviceId,
            appId,
            deviceParamsTimestamp,
            model,
            manufacturer
        )
        // The private key is stored with its self-signed certificate before the model is built,
        // and the fingerprint of that same certificate becomes thp.
        val keyPair = certificateUtils.generateKeyPair()
        val certificate = certificateUtils.createSelfSignedCertificate(keyPair)
        certificateUtils.storePrivateKey(keyPair.private, certificate)

        return GartaVoInfoModel(
            model = gartaVoInfo.model,
            manufacturer = gartaVoInfo.manufacturer,
            deviceId = gartaVoInfo.deviceId,
            appId = appId,
            deviceParams = signDeviceParams(deviceParams, gartaVoInfo.tokens.tKey),
            deviceInfoChallenge = sign(
                Signer.Input(
                    deviceId = gartaVoInfo.deviceId,
                    appId = appId,
                    timeStampISO = formatTimestamp(currentTimestamp, YYYY_MM_DD_HHmmssSSS),
                    model = gartaVoInfo.model,
                    publicKeyAndroid = gartaVoInfo.manufacturer,
                    privateKey = keyPair.private
                )
            ),
            timeStampISO = formatTimestamp(currentTimestamp, YYYY_MM_DD_T_HHmmssSSS_Z),
            encryptedTKey = gartaVoInfo.tokens.encryptedTKey,
            thp = certificateUtils.getCertificateFingerprint(certificate),
            languageIsoCode = currentLanguage.language
        )
    }

    override fun saveGartaVoInfo(gartaVoInfoDTO: GartaVoInfoDTO) {
        val key = DEVICE_TRUST_INFO_KEY
        dataRepository.put(
            data = gartaVoInfoDTO,
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = key,
        )
    }

    /**
     * Does nothing when no device trust info is stored; otherwise it saves a copy whose only
     * change is biometricsKey.
     */
    override fun setBiometricsKey(key: String) {
        val dto = gartaVoInfo
        if (dto != null) {
            val updatedDto = dto.copy(biometricsKey = key)
            if (updatedDto != null) {
                saveGartaVoInfo(updatedDto)
            }
        }
    }

    /**
     * Returns an empty string when no info or no key is stored.
     */
    override fun getBiometricsKey(): String =  gartaVoInfo?.biometricsKey.orEmpty()



    /**
     * Removes only the device trust info; the saved time offset stays.
     */
    override fun clearGartaVoInfo() {
        val key = DEVICE_TRUST_INFO_KEY
        dataRepository.remove(key)
    }

    override fun sign(input: Signer.Input): String {
        return cache.sign(input)
    }

    override fun saveTimeOffset(timeOffsetMilliseconds: Long) {
        val key = TIME_OFFSET_KEY
        dataRepository.put(
            data = OffsetWrapper(timeOffsetMilliseconds),
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = key,
        )
    }

    /**
     * Wraps the Long so the offset can be stored and loaded by class, like the other CacheStore
     * entries.
     */
    private data class OffsetWrapper(val offset: Long)

    private fun formatTimestamp(
        currentTimestamp: Date, timeFormat: TimeFormat
    ): String {
        return formatDateOrEmpty(timeManager, currentTimestamp, timeFormat)
    }

    private fun signDeviceParams(
        deviceParams: String,
        tKey: String
    ): String {
        // Encrypts with CipherUtils.encryptAes, keyed by the raw bytes of tKey, and encodes the
        // resulting bytes as a string.
        return CipherUtils.encryptAes(
            deviceParams.toByteArray(),
            tKey.toByteArray()
        ).encodeToString()
    }

    private fun buildDeviceParams(
        deviceId: String,
        appId: String,
        deviceParamsTimestamp: String,
        model: String,
        manufacturer: String
    ): String {
        // Each value is wrapped in angle brackets and, except the leading timestamp, follows a
        // bracketed label, for example "<AppId>" followed by the app id in brackets.
        var deviceParams =
            "<" + deviceParamsTimestamp + ">" +
                    "<AppId>" +
                    "<" + appId + ">" +
                    "<deviceId>" +
                    "<" + deviceId + ">" +
                    "<manufacturer>" +
                    "<" + manufacturer + ">" +
                    "<model>" +
                    "<" + model + ">"
        // Pad with spaces up to a multiple of 16 characters
        while (deviceParams.length % 16 != 0) {
            // Example: a 45-character string gets three spaces and ends at 48; a length already
            // divisible by 16 gets none.
            deviceParams += " "
        }
        return deviceParams
    }
}
