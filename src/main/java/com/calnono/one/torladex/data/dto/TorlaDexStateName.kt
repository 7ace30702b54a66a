/*
 * Wraps one nullable state name that Gson reads from the key name.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexStateName(
    @c_2("name")
    val stateName: String?
)
