/*
 * Converts a domain request for registering a one-click alias into its wire DTO. The alias type is
 * translated by enum name through toDtoType, the expiration date is formatted with the millisecond
 * timestamp pattern via the injected TimeManager, and the other fields plus the optional loginId
 * are copied as given.
 */
package app.blik.mapper

import app.logging4.Logger2
import blik2.BlikRegisterOcAliasRequestModel as RegisterOcAliasRequest
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasTypeDto
import com.calnono.one.pl.data.remote.blik.dto.BlikRegisterOcAliasRequestDto
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import util.extensions.logTag
import java.util.Date

class BlikRegisterOcAliasMapper(private val timeManager: TimeManager) {

    fun toRegisterRequest(
        model: RegisterOcAliasRequest,
        loginId: String? = null
    ): BlikRegisterOcAliasRequestDto {
        return with(model) {
            // merchantId is sent only for UID aliases and is null for every other type. aliasUrl
            // is sent as aliasURL.
            BlikRegisterOcAliasRequestDto(
                aliasLabel = aliasLabel,
                aliasValueType = toDtoType(aliasType),
                alias = alias,
                acquirerId = acquirerId,
                merchantId = if (aliasType == BlikOcAliasTypeModel.UID) merchantId else null,
                expirationDate = formatDate(expirationDate),
                aliasUrl = aliasUrl,
                platform = platform,
                registerInPsp = registerInPsp,
                loginId = loginId
            )
        }
    }

    /**
     * Looks up the DTO constant whose name matches the model constant; when none exists valueOf
     * throws, the error is logged under the model's tag and the type is sent as null instead of
     * aborting the request.
     */
    private fun toDtoType(model: BlikOcAliasTypeModel): BlikOcAliasTypeDto? {
        return try {
            BlikOcAliasTypeDto.valueOf(model.name)
        } catch (e: Exception) {
            Logger2.logAny(model.logTag(), e)
            null
        }
    }

    private fun formatDate(date: Date?): String {
        return timeManager.formatDateOrEmpty(date, YYYY_MM_DD_T_HHmmssSSS)
    }
}
