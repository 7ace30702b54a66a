/*
 * Same JSON keys as KeyDTO, but id is read as an Int rather than a Long.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class KeyDataDTO(
    @c_2("id") val id: Int,
    @c_2("date") val date: String
)
