/*
 * Carries a nullable product code and description, each null unless supplied.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ProductDTO(
    val productCode: String? = null,
    val productDescription: String? = null
)
