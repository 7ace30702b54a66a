/*
 * Carries the operator id, msisdn and reload amount for a phone check request; every field is
 * nullable.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TopupCheckPhoneRequestDto(
    @c_2("idOperator") val idOperator: Long?,
    @c_2("msisdn") val msisdn: String?,
    @c_2("reloadAmount") val reloadAmount: Int?,
)
