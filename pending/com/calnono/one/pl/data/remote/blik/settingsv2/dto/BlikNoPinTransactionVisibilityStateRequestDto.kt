package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class BlikNoPinTransactionVisibilityStateRequestDto(
	@c_2("noPinTrnVisible")
	val noPinTrnVisible: Boolean,
)
