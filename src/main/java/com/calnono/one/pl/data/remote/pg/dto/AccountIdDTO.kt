/*
 * Pairs a string account id with an integer systemId from JSON.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AccountIdDTO(
    @c_2("id")
    val id: String,
    @c_2("systemId")
    val systemId: Int
)
