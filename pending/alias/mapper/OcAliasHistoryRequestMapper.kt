package alias.mapper

import app.blik.ocalias.OcAliasHistoryRequestModel
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryRequestDto

/**
 * medium is always 4 for this request, whatever the model holds.
 */
fun OcAliasHistoryRequestModel.toDto(): OcAliasHistoryRequestDto {
    return OcAliasHistoryRequestDto(
        alias = alias,
        acquirerId = acquirerId,
        merchantId = merchantId,
        medium = 4,
        aliasType = aliasType.name
    )
}
