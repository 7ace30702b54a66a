/*
 * Gson-mapped payload carrying a single required product action string.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductDataDTO(
    @SerializedName("productAction")
    val productAction: String
)
