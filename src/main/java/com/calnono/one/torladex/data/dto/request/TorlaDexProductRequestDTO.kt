package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same fields as TorlaDexProductDTO, but a separate type, so edits don't carry over.
 */
@Keep
data class TorlaDexProductRequestDTO(
    @c_2("id") val id: String,
    @c_2("productType") val productType: String
)
