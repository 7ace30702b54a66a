/*
 * Builds the DTO for unregistering a one-click alias; alias, acquirer id, merchant id and reason
 * are copied unchanged, and only the alias type is translated.
 */
package app.blik.mapper

import app.logging4.Logger2
import blik2.BlikUnregisterOcAliasRequestModel as UnregisterOcAliasRequest
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasTypeDto
import com.calnono.one.pl.data.remote.blik.dto.BlikUnregisterOcAliasRequestDto
import util.extensions.logTag

class BlikUnregisterOcAliasMapper {

    fun toRequest(model: UnregisterOcAliasRequest): BlikUnregisterOcAliasRequestDto =
        BlikUnregisterOcAliasRequestDto(
            aliasValueType = toDtoType(model.aliasType),
            alias = model.alias,
            acquirerId = model.acquirerId,
            merchantId = model.merchantId,
            unregisterReason = model.unregisterReason
        )

    /**
     * Maps by constant name; a model constant missing from the DTO enum makes valueOf throw, which
     * is logged and turned into a null type.
     */
    private fun toDtoType(model: BlikOcAliasTypeModel): BlikOcAliasTypeDto? {
        return try {
            BlikOcAliasTypeDto.valueOf(model.name)
        } catch (e: Exception) {
            Logger2.logAny(model.logTag(), e)
            null
        }
    }

}
