package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class OmniAuthorizationDTO(
    @c_2("authorizationCode")
    val authorizationCode: String
)
