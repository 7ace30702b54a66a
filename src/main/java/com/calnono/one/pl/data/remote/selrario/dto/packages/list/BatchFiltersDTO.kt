/*
 * Holds three filter strings that Gson reads from the keys filter1, filter2 and filter3.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatchFiltersDTO(
    @SerializedName("filter1")
    val filter1: String,
    @SerializedName("filter2")
    val filter2: String,
    @SerializedName("filter3")
    val filter3: String
)
