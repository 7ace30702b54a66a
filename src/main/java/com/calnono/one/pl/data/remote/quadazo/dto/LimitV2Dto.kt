/*
 * Gson fills one limit from JSON. The amounts are BigDecimal, so decimal values avoid binary
 * floating-point rounding.
 */
package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class LimitV2Dto(
    @c_2("current")
    val current: BigDecimal,
    @c_2("remaining")
    val remaining: BigDecimal,
    @c_2("max")
    val max: BigDecimal,
    @c_2("min")
    val min: BigDecimal,
    @c_2("changeAllowed")
    val changeAllowed: Boolean,
)
