/*
 * Immutable value pairing a PolandPelmeVoModel with an authTime string; it has data-class equality
 * and copy.
 */
package blik.settings

import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

data class BlikMicroPaymentScaModel(
    val scaModel: PolandPelmeVoModel,
    val authTime: String
)
