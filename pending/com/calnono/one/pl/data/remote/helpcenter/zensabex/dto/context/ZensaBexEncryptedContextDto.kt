package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context

import androidx.annotation.Keep
import h5.c_2

@Keep
data class ZensaBexEncryptedContextDto(
    @c_2("pdata")
    val pData: String
)
