/*
 * Builds the BLIK micro-payment authorization model from an authorization ID DTO, pairing the
 * derived inner model with an auth time supplied by the caller.
 */
package blik.mapping

import blik.settings.BlikMicroPaymentScaModel
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

/**
 * authTime passes through unchanged, and the inner model comes from toPelmeVoModel below.
 */
fun OapAuthorizationIdDTO.toOapAuthorization(authTime: String): BlikMicroPaymentScaModel {
    return BlikMicroPaymentScaModel(
        scaModel = toPelmeVoModel(),
        authTime = authTime
    )
}

/**
 * scope is always "sendmoney"; authorizationId is converted with toString().
 */
fun OapAuthorizationIdDTO.toPelmeVoModel(): PolandPelmeVoModel {
    return PolandPelmeVoModel(
        authorizationId = authorizationId.toString(),
        scope = "sendmoney"
    )
}
