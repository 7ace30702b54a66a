/*
 * Maps an unregister alias request model to its DTO.
 */
package alias.mapper

import app.blik.ocalias.UnregisterOcAliasRequestModel
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.AliasReasonTypeDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.UnregisterOcAliasRequestDto

/**
 * The alias type is sent as its toString text. The reason is matched by enum name, and valueOf
 * throws IllegalArgumentException when no DTO constant matches.
 */
fun UnregisterOcAliasRequestModel.toDto() = UnregisterOcAliasRequestDto(
    alias = alias,
    aliasValueType = aliasType.toString(),
    acquirerId = acquirerId,
    merchantId = merchantId,
    reason = AliasReasonTypeDto.valueOf(reason.name)
)
