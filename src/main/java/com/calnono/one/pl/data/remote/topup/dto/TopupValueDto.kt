/*
 * Gives amount rules as a type string, min and max bounds, and an optional list of ValueDto
 * entries.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TopupValueDto(
    @c_2("type") val type: String,
    @c_2("min") val min: Int,
    @c_2("max") val max: Int,
    @c_2("values") val values: List<ValueDto>?
)
