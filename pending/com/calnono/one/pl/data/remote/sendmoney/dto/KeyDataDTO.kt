package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Same fields as KeyDTO, but id is Int, giving a narrower range.
 */
@Keep
data class KeyDataDTO(
    @c_2("id") val id: Int,
    @c_2("date") val date: String
)
