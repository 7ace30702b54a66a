/*
 * Key made of a Long id and a date kept as unparsed text.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class KeyDTO(
    @c_2("id") val id: Long,
    @c_2("date") val date: String
)
