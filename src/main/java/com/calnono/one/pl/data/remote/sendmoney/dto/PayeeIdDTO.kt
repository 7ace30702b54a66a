/*
 * Identifies a payee by a contract type together with an id, both read as JSON strings.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PayeeIdDTO(
    @c_2("contractType")
    val contractType: String,
    @c_2("id")
    val id: String
)
