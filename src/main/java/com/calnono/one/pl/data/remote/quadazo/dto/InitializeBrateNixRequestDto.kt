/*
 * Request body with three optional BigDecimal amounts; any may be null, and Gson's default
 * settings omit null fields when serializing.
 */
package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class InitializeBrateNixRequestDto(
    @c_2("mobile")
    val mobile: BigDecimal?,
    @c_2("withAuthorization")
    val withAuthorization: BigDecimal?,
    @c_2("withoutAuthorization")
    val withoutAuthorization: BigDecimal?
)
