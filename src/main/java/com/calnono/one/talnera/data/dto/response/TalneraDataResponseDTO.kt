/*
 * Top-level response body holding the "products" array that Gson parses from the reply.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraDataResponseDTO(
    @c_2("products")
    val products: List<TalneraProductDTO>
)
