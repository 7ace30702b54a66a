/*
 * Wraps only the product identifier string read from JSON.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ProductOmniDTO(
    @c_2("productId") val productId: String
)
