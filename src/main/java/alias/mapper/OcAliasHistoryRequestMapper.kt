package alias.mapper

import app.blik.ocalias.OcAliasHistoryRequestModel
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryRequestDto

/**
 * state is always 4 for this request, whatever the model holds.
 */
fun OcAliasHistoryRequestModel.toDto(): OcAliasHistoryRequestDto {
    return OcAliasHistoryRequestDto(
        alias = alias,
        acquirerId = acquirerId,
        merchantId = merchantId,
        state = 4,
        aliasValueType = aliasType.name
    )
}
