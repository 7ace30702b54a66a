/*
 * Holds an owner's name with street and city, read by Gson from matching keys.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OwnerDTO(
    @c_2("customerName")
    val customerName: String,
    @c_2("street")
    val street: String,
    @c_2("city")
    val city: String
)
