/*
 * Request body that Gson serializes as a top-level "products" array of product requests.
 */
package com.calnono.one.talnera.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraDataRequestDTO(
    @c_2("products")
    val products: List<TalneraProductRequestDTO>
)
