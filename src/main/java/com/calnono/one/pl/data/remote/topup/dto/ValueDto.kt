/*
 * Pairs an integer value with an integer bonus; TopupValueDto holds a list of these.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ValueDto(
    @c_2("value") val value: Int,
    @c_2("bonus") val bonus: Int
)
