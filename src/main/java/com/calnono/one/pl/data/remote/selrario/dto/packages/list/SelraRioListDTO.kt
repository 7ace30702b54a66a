/*
 * Wraps one page of package items from the data array, plus a hasNext flag for further pages.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SelraRioListDTO(
    @SerializedName("data")
    val selraRioItemDto: List<SelraRioItemDTO>,
    @SerializedName("hasNext")
    val hasNext: Boolean
)
