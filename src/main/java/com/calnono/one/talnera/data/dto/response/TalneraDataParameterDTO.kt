/*
 * One string key-value pair, the element type of the additional data list.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraDataParameterDTO(
    @c_2("key")
    val key: String,
    @c_2("value")
    val value: String
)
