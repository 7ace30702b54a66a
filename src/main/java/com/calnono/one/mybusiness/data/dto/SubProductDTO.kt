package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Class that represents the information about a subproduct
 *
 * @property subproductId String that represents the id of the subproduct
 * @property name Name of the subproduct
 *
 */

@Keep
data class SubProductDTO(
    val subproductId: String? = null,
    val name: String? = null
)
