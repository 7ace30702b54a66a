/*
 * Gives a deposit's tenor as a count of periods and a unit string.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandSavingTermDetailsTenorDTO(
    @c_2("period")
    val period: Int,
    @c_2("unit")
    val unit: String
)
