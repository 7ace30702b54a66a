/*
 * Maps the domain micro payment request to its remote DTO by copying login id, shop id and
 * transaction amount; toDto is the public entry to the private extension.
 */
package app.valsarex.data

import com.calnono.one.pl.data.remote.valsarex.dto.MicroPaymentAllowedDTO
import com.calnono.pl.valsarex.domain.data.MicroPaymentAllowedData

fun toDto(data: MicroPaymentAllowedData): MicroPaymentAllowedDTO {
    return data.toMicroPaymentAllowedDTO()
}

private fun MicroPaymentAllowedData.toMicroPaymentAllowedDTO(): MicroPaymentAllowedDTO {
    return MicroPaymentAllowedDTO(
        loginId = loginId,
        shopId = shopId,
        transactionAmount = transactionAmount
    )
}
