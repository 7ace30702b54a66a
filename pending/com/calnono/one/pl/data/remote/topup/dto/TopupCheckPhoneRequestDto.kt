package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class TopupCheckPhoneRequestDto(
    @c_2("idOperator") val idOperator: Long?,
    @c_2("msisdn") val msisdn: String?,
    @c_2("reloadAmount") val reloadAmount: Int?,
)
