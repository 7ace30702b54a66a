package valrito

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import deviceinfo.DeviceTrustInfo

/**
 * Write side of the device trust data, implemented by the same repository that serves
 * GartaVoProvider.
 */
interface GartaVoStore {
    fun setBiometricsKey(key: String)
    fun getBiometricsKey(): String
    fun clearGartaVoInfo()
    fun saveGartaVoInfo(gartaVoInfoDTO: GartaVoInfoDTO)
    fun createGartaVoInfoModel(
        gartaVoInfo: DeviceTrustInfo,
        currentLanguage: AppLanguage
    ): GartaVoInfoModel

    /**
     * The offset is in milliseconds and is read back through GartaVoProvider.timeOffset.
     */
    fun saveTimeOffset(timeOffsetMilliseconds: Long)
}
