/*
 * Gson-mapped transfer amount: a BigDecimal value plus a currency string that may be absent.
 */
package com.calnono.one.pl.data.remote.topup.dto.accept

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
internal data class TransferAmountDto(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("currency") val currency: String? = null
)
