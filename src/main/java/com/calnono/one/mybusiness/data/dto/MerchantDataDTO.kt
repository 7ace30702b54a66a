/*
 * Holds one merchant identifier, which defaults to null when not supplied.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class MerchantDataDTO(
    val merchantId: String? = null,
)
