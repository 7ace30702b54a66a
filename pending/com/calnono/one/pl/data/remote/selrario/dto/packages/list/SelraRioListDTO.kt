package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep
import h5.SerializedName

/**
 * The "data" key holds this page's items, and hasNext tells whether another page follows.
 */
@Keep
data class SelraRioListDTO(
    @SerializedName("data")
    val selraRioItemDto: List<SelraRioItemDTO>,
    @SerializedName("hasNext")
    val hasNext: Boolean
)
