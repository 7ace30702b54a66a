/*
 * Turns an alias-expiration request model into its network DTO. The expiration date is formatted
 * through TimeManager with the YYYY_MM_DD_T_HHmmssSSS pattern, and the alias value type is matched
 * by enum name.
 */
package alias.mapper

import app.blik.ocalias.OcAliasExpirationRequestModel
import app.datetime.formatDate
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.AliasValueTypeDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasExpirationRequestDto

class OcAliasExpirationMapper(private val timeManager: TimeManager) {

    fun toDto(model: OcAliasExpirationRequestModel): OcAliasExpirationRequestDto {
        // AliasValueTypeDto.valueOf throws IllegalArgumentException when the model's constant name
        // has no DTO counterpart. Alias, acquirer and merchant ids are copied unchanged.
        return OcAliasExpirationRequestDto(
            expirationDate = timeManager.formatDate(
                model.expirationDate,
                TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
            ),
            aliasValueType = AliasValueTypeDto.valueOf(model.aliasValueType.name),
            alias = model.alias,
            acquirerId = model.acquirerId,
            merchantId = model.merchantId
        )
    }
}
