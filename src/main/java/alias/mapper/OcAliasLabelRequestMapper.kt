/*
 * Maps an alias label request model to its DTO, copying fields one to one.
 */
package alias.mapper

import app.blik.ocalias.OcAliasLabelRequestModel
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.AliasValueTypeDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasLabelRequestDto

/**
 * The value type is matched by enum name; valueOf throws IllegalArgumentException for a name that
 * has no DTO constant.
 */
fun OcAliasLabelRequestModel.toDto(): OcAliasLabelRequestDto {
    return OcAliasLabelRequestDto(
        aliasLabel = aliasLabel,
        aliasValueType = AliasValueTypeDto.valueOf(aliasValueType.name),
        alias = alias,
        acquirerId = acquirerId,
        merchantId = merchantId
    )
}
