/*
 * Describes a merchant: an integer acqId, a string merchantId, name, shortName, address and city,
 * all required.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class MerchantDto(
    val acqId: Int,
    val address: String,
    val city: String,
    val merchantId: String,
    val name: String,
    val shortName: String
)
