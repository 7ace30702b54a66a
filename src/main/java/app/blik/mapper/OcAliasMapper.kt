/*
 * Converts alias DTOs into BlikOcAliasModel items. Unsupported types are dropped, and each
 * remaining DTO is mapped with its expiry date parsed and its type matched by name. A device alias
 * is added when no MD alias results. TimeManager is the only injected dependency.
 */
package app.blik.mapper

import android.os.Build
import app.logging4.Logger2
import blik2.BlikOcAliasModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasDto
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasTypeDto
import util.extensions.logTag

class OcAliasMapper(
    private val timeManager: TimeManager,
) {

    /**
     * Example: COOKIE, UID and an unsupported type give [device alias named after Build.MODEL,
     * COOKIE, UID]; an empty input gives just the device alias; an MD entry prevents the
     * insertion.
     */
    fun toAliasList(
        dtoList: List<BlikOcAliasDto>,
    ): List<BlikOcAliasModel> =
        dtoList.filter { it.aliasValueType in supportedAliasTypes }.map {
            toAliasModel(it)
        }.toMutableList().apply {
            // Without an MD alias, a device alias is put first in the list
            if (!hasMdAlias(this)) {
                add(0, BlikOcAliasModel.createDeviceAlias(Build.MODEL))
            }
        }

    private fun toAliasModel(
        dto: BlikOcAliasDto,
    ): BlikOcAliasModel =
        with(dto) {
            // Every mapped alias is marked trusted.
            BlikOcAliasModel(
                alias = alias,
                aliasLabel = aliasLabel,
                aliasType = toAliasTypeModel(dto.aliasValueType),
                expirationDate = timeManager.fromStringtoDate(
                    expirationDate,
                    TimeFormat.YYYY_MM_DD_T_HHmmssSSS,
                ),
                isTrusted = true,
                acquirerId = acquirerId,
                merchantId = merchantId,
            )
        }

    /**
     * A DTO type whose name is not in BlikOcAliasTypeModel makes valueOf throw; the error is
     * logged and UNKNOWN is returned instead of failing the whole list.
     */
    private fun toAliasTypeModel(
        dto: BlikOcAliasTypeDto,
    ): BlikOcAliasTypeModel =
        try {
            BlikOcAliasTypeModel.valueOf(dto.name)
        } catch (e: IllegalArgumentException) {
            Logger2.logAny(dto.logTag(), e)
            BlikOcAliasTypeModel.UNKNOWN
        }

    private fun hasMdAlias(list: List<BlikOcAliasModel>): Boolean =
        list.any { it.aliasType == BlikOcAliasTypeModel.MD }

    companion object OcAliasMapperFactory {

        /**
         * Any type outside these three is filtered out before mapping.
         */
        private val supportedAliasTypes = listOf(
            BlikOcAliasTypeDto.COOKIE,
            BlikOcAliasTypeDto.MD,
            BlikOcAliasTypeDto.UID,
        )
    }
}
