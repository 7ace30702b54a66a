package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * productType is a plain String here; nothing checks it against TorlaDexProductTypeDTO
 * codes.
 */
@Keep
data class TorlaDexProductDTO(
    @c_2("id") val id: String,
    @c_2("productType") val productType: String
)
