/*
 * Holds a standing order's schedule as Gson reads it from JSON, each property bound to its key
 * through c_2; every field is nullable, so an absent key arrives as null.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class StandingOrderDataDTO(
    @c_2("number")
    val number: String?,
    @c_2("firstExecutionDay")
    val firstExecutionDay: String?,
    @c_2("expirationDay")
    val expirationDay: String?,
    @c_2("periodType")
    val periodType: String?,
    @c_2("specificDay")
    val specificDay: Int?,
    @c_2("frequency")
    val frequency: Int?
)
