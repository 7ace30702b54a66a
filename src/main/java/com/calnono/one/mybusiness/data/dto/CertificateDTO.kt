/*
 * Pairs a contract with a premium amount; either may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CertificateDTO(
    val contract: ContractDTO? = null,
    val premiumAmount: CurrencyAmountDTO? = null
)
