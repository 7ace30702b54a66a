/*
 * Serializable merchant details: an Int acqId plus non-null identifier, name and address strings.
 */
package com.calnono.one.pl.blik.domain.model.codev2

import java.io.Serializable

data class MerchantModel(
    val acqId: Int,
    val address: String,
    val city: String,
    val merchantId: String,
    val name: String,
    val shortName: String
) : Serializable
