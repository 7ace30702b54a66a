/*
 * Holds a nullable product code and description, both defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ProductCardDTO(
    val productCode: String? = null,
    val productDescription: String? = null
)
