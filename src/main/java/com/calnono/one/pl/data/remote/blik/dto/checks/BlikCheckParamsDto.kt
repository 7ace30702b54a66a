/*
 * Check limits read from JSON: the maximum amount as a BigDecimal and the maximum number of active
 * checks.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class BlikCheckParamsDto(
    @SerializedName("maxChequeAmount") val maxAmount: BigDecimal,
    @SerializedName("maxActiveCheques") val activeChecksLimit: Int
)
