/*
 * Gson model naming the product a Quava Vio bonus applies to.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandQuavaVioBonusDTO(
    @c_2("productId") val productId: String
)
