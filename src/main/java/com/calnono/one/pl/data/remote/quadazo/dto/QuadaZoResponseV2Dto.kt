/*
 * Limits response whose three channels use LimitV2Dto and, unlike QuadaZoResponseDto, are
 * non-nullable. It also carries two boolean flags.
 */
package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class QuadaZoResponseV2Dto(
    @c_2("mobile")
    val mobile: LimitV2Dto,
    @c_2("withAuthorization")
    val withAuthorization: LimitV2Dto,
    @c_2("withoutAuthorization")
    val withoutAuthorization: LimitV2Dto,
    @c_2("showLimit")
    val showLimit: Boolean,
    @c_2("showInfo")
    val showInfo: Boolean,
)
