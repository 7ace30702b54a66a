/*
 * Request body that Gson serialises, holding the micro-payment flag and a nullable authTime
 * string.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlikMicroPaymentsStateRequestDto(
	@c_2("microPaymentAllowed")
	val microPaymentAllowed: Boolean,
	@c_2("authTime")
	val authTime: String?
)
