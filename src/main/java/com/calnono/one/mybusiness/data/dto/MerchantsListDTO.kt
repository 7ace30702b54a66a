/*
 * Holds optional merchant entries; the list defaults to null, which is distinct from empty.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class MerchantsListDTO(
    val list: List<MerchantDTO>? = null,
)
