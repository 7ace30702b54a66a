/*
 * Gson request body holding one flag, sent under the JSON key noPinTrnVisible.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlikNoPinTransactionVisibilityStateRequestDto(
	@c_2("noPinTrnVisible")
	val noPinTrnVisible: Boolean,
)
