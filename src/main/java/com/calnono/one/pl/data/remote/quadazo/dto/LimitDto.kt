/*
 * Holds current, remaining and max as nullable BigDecimal values mapped by c_2, with no relation
 * among them enforced.
 */
package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class LimitDto(
    @c_2("current")
    val current: BigDecimal?,
    @c_2("remaining")
    val remaining: BigDecimal?,
    @c_2("max")
    val max: BigDecimal?
)
