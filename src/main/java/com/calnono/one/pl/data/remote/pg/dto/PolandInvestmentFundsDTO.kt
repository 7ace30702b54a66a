/*
 * Describes one investment fund entry from remote JSON, using NameDTO, AccountIdDTO and
 * PolandAmountDTO for its nested objects.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandInvestmentFundsDTO(
    @SerializedName("number")
    val number: String,
    @SerializedName("accountId")
    val accountId: AccountIdDTO,
    @SerializedName("productId")
    val productId: AccountIdDTO,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("name")
    val name: NameDTO,
    @SerializedName("role")
    val role: RoleType,
    @SerializedName("type")
    val type: InvestmentType,
    @SerializedName("currentValue")
    val currentValue: PolandAmountDTO
)
