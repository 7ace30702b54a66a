package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import h5.c_2

/**
 * productType is a plain String here; nothing checks it against TorlaDexProductTypeDTO
 * codes.
 */
@Keep
data class TorlaDexProductDTO(
    @c_2("id") val id: String,
    @c_2("productType") val productType: String
)
