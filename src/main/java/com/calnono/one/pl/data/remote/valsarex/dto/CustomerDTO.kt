/*
 * Describes a customer as a name, street and city, each mapped to the same JSON key.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CustomerDTO(
    @c_2("name")
    val name: String,
    @c_2("street")
    val street: String,
    @c_2("city")
    val city: String
)
