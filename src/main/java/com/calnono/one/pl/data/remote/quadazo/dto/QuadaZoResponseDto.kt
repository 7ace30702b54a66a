/*
 * Holds limit objects for each channel from a limits response. Every field is nullable, so an
 * absent JSON key leaves that channel null.
 */
package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class QuadaZoResponseDto(
    @c_2("mobile")
    val mobile: LimitDto?,
    @c_2("withAuthorization")
    val withAuthorization: LimitDto?,
    @c_2("withoutAuthorization")
    val withoutAuthorization: LimitDto?,
    @c_2("proxy")
    val proxy: LimitDto?,
    @c_2("company")
    val company: LimitDto?,
)
