package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * docContent is non-null, so callers need no null check here.
 */
@Keep
data class AnnexResponseDto(
    @c_2("docContent")
    val docContent: String
)
