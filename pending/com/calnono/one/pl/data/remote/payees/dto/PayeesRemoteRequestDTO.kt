package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class PayeesRemoteRequestDTO(
    @JsonKey("alias") val alias: String?,
    @JsonKey("account") val account: Account?,
    @JsonKey("signData") val signData: SignData?
)
