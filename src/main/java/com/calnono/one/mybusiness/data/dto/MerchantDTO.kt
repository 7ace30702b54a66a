/*
 * Wraps one optional merchant record; MerchantsListDTO holds these as its entries.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class MerchantDTO(
    val merchant: MerchantDataDTO? = null,
)
